/*
 * Shows one case's status to an attorney and lets them move the case to another stage.
 * onCreateView builds the view binding and a video controller, and onStart observes the
 * activity-scoped CaseViewModel. Each case it emits repaints the header colour, progress meter,
 * descriptions, closed or on-hold state, stage dropdown and, when the feature flag is on, the
 * embedded video. Saving a stage writes the chosen status into the case and calls patchCase, while
 * a NewStatusEvent carrying a case_id triggers fetchCase, whose result comes back through the same
 * observer. The binding and controller exist only between onCreateView and onDestroyView, so every
 * later use goes through null-safe access.
 */
package com.calralia.casestatus.status

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentStatusBinding
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Video
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseStatusVideoController
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.FeatureFlags
import com.calralia.casestatus.util.setVisible
import org.ocpsoft.prettytime.PrettyTime
import java.time.ZonedDateTime
import java.util.Date

class AttorneyStatusFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: FragmentStatusBinding? = null
    /**
     * Assigned in onStart; the save listener in setupStatusDropDown uses it and is only attached
     * after that point.
     */
    private lateinit var caseViewModel: CaseViewModel
    private var videoController: CaseStatusVideoController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStatusBinding.inflate(inflater, container, false).apply {
            statusCurrentReadMore.setTextColor(Branding.getInstance().primaryColor)
            statusCurrentReadMore.setOnClickListener {
                // Read more lifts the line limit and then hides itself, so the full text stays
                // shown until the view is rebuilt.
                binding?.statusCurrentDescription?.maxLines = Int.MAX_VALUE
                binding?.statusCurrentReadMore?.visibility = View.GONE
            }
            statusCaseReadMore.setTextColor(Branding.getInstance().primaryColor)
            statusCaseReadMore.setOnClickListener {
                binding?.statusCaseDescription?.maxLines = Int.MAX_VALUE
                binding?.statusCaseReadMore?.visibility = View.GONE
            }
            statusChangeStageSave.setBackgroundColor(Branding.getInstance().primaryColor)
            // The checklist and translate button are hidden on every inflate, and nothing else in
            // this class shows them again.
            statusChecklist.root.visibility = View.GONE
            statusTranslateButton.setVisible(false)
        }
        // The controller is created per view and released in onDestroyView.
        videoController = CaseStatusVideoController(requireContext()).also {
            it.create(requireActivity())
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Taking the provider from the activity returns the ViewModel instance that the host
        // activity holds. This throws if the fragment is not attached to an activity.
        caseViewModel = activity?.run {
            ViewModelProvider(this).get(CaseViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // Tied to viewLifecycleOwner, so updates stop arriving once the view is destroyed.
        caseViewModel.case.observe(viewLifecycleOwner, { c: Case ->
            view?.let { view ->
                updateViews(view, c)
                baseFragmentListener?.onUpdateActionBar(false, "")
                if (FeatureFlags.isStatusTabEmbeddedVideosEnabled()) {
                    // A video whose url is null counts as no video, which hides the player.
                    val video = c.caseStatus?.video?.takeIf { it.url != null }
                    updateVideo(video)
                }
            }
        })
        setupNewStatusHandler()
    }

    override fun onPause() {
        super.onPause()
        videoController?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller and binding belong to the view, so they are released here and rebuilt in
        // onCreateView.
        videoController?.destroy()
        videoController = null
        binding = null
    }

    private fun updateVideo(video: Video?) {
        // Returns early when the view is already gone.
        val binding = binding ?: return
        binding.statusVideo.setVisible(video != null)
        if (video == null) {
            // Removes the old tap handler so a hidden player does not keep acting on a previous
            // video.
            binding.statusVideo.setOnClickListener(null)
            videoController?.reset()
        } else {
            videoController?.setupPlayerView(video, binding.statusVideo)
        }
    }

    private fun updateViews(view: View, c: Case) {
        context?.let { context ->
            // update header background color
            val backgroundColor = when {
                c.isClosed -> ContextCompat.getColor(context, R.color.primaryGreen)
                c.isOnHold -> ContextCompat.getColor(context, R.color.error)
                else -> Branding.getInstance().primaryColor
            }
            view.findViewById<View>(R.id.status_header_background)
                .setBackgroundColor(backgroundColor)

            // Show the status meter
            val position = c.caseStatus?.number ?: 0
            // Defaults keep the meter drawable valid when data is missing: no status gives
            // position 0, and no status list gives length 1. For example, status number 3 in a
            // type with 5 statuses draws (3, 5).
            val totalLength = c.caseType?.caseStatuses?.size ?: 1
            binding?.statusProgressMeter?.setImageDrawable(
                StatusProgressDrawable(context, position, totalLength)
            )
            binding?.statusProgressMeter?.contentDescription = getString(R.string.image_description)

            // Basic case info
            binding?.statusCaseId?.text = c.readableId
            binding?.statusCaseType?.text = c.caseType?.name

            val hasDescription = !c.description.isNullOrBlank()
            binding?.statusDescriptionTitle?.visibility =
                if (hasDescription) View.VISIBLE else View.GONE
            binding?.statusCaseDescription?.visibility =
                if (hasDescription) View.VISIBLE else View.GONE
            binding?.statusCaseReadMore?.visibility =
                if (hasDescription) View.VISIBLE else View.GONE

            // A non-blank description is rendered from HTML with clickable links. A null or blank
            // one clears both the text and the movement method.
            c.description?.takeIf { it.isNotBlank() }?.let {
                binding?.statusCaseDescription?.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding?.statusCaseDescription?.movementMethod = LinkMovementMethod.getInstance()
            } ?: run {
                binding?.statusCaseDescription?.text = null
                binding?.statusCaseDescription?.movementMethod = null
            }

            //  On hold banner
            binding?.statusOnHoldTitle?.text = getString(R.string.status_on_hold)
            binding?.statusOnHoldDescription?.text = getString(R.string.status_on_hold_description)
            binding?.statusOnHoldExplanation?.text = c.onHoldExplanation

            // updated at
            binding?.statusUpdatedAt?.text = formatDate(c.updatedAt)


            // Closed cases swap the meter for the closed image. closedTitle and closedDescription
            // each fall back to the generic closed string when they are null or empty.
            if (c.isClosed) {
                // Hide stuff we dont need for a closed state
                binding?.statusOnHoldCard?.visibility = View.GONE
                binding?.statusClosedImage?.visibility = View.VISIBLE
                binding?.statusProgressMeter?.visibility = View.GONE
                binding?.statusCurrentReadMore?.visibility = View.GONE

                val closedTitle = c.closedTitle?.takeIf { it.isNotEmpty() }
                binding?.statusCurrentName?.text =
                    closedTitle?.let {
                        HtmlCompat.fromHtml(
                            closedTitle,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                        ?: getString(R.string.status_closed)

                val closedDescription = c.closedDescription?.takeIf { it.isNotEmpty() }
                binding?.statusCurrentDescription?.text =
                    closedDescription?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                        ?: getString(R.string.status_closed)
            } else {
                // The on-hold card is shown only for open cases that are on hold.
                binding?.statusOnHoldCard?.visibility =
                    if (c.isOnHold) View.VISIBLE else View.GONE
                binding?.statusClosedImage?.visibility = View.GONE
                binding?.statusProgressMeter?.visibility = View.VISIBLE
                binding?.statusCurrentReadMore?.visibility = View.VISIBLE

                val currentStatus = c.caseStatus
                binding?.statusCurrentName?.text = currentStatus?.name
                binding?.statusCurrentDescription?.text =
                    HtmlCompat.fromHtml(
                        currentStatus?.description ?: "",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                binding?.statusCurrentDescription?.movementMethod = LinkMovementMethod.getInstance()
            }
            binding?.statusDescriptionTitle?.text = getString(R.string.status_case_description)

            setupStatusDropDown(c)
        }
    }

    /**
     * Turns the timestamp into epoch milliseconds as a Date for PrettyTime's relative phrase, then
     * puts that phrase into the status_updated_at string. A null time gives null text.
     */
    private fun formatDate(zonedDateTime: ZonedDateTime?): String? =
        zonedDateTime?.let {
            getString(
                R.string.status_updated_at,
                PrettyTime().format(Date(it.toInstant().toEpochMilli()))
            )
        }

    private fun setupStatusDropDown(c: Case) {
        val statusList = c.caseType?.caseStatuses ?: listOf()
        // Status numbers are 1-based and spinner positions are 0-based, so number 3 selects index
        // 2. A missing status selects index 0.
        val currentPosition = c.caseStatus?.number?.minus(1) ?: 0
        requireContext().let { context ->
            val adapter = ArrayAdapter(
                context,
                R.layout.item_dropdown_menu,
                statusList.map { it.name ?: "" }
            )
            binding?.statusChangeStageSpinner?.adapter = adapter
            binding?.statusChangeStageSpinner?.setSelection(currentPosition)

            binding?.statusChangeStageSave?.setOnClickListener {
                // The spinner item is matched back to a status by name, and the first status with
                // that name wins. Statuses with a null name appear as empty text, which never
                // equals null, so choosing one sets newStatus to null.
                val newStatus = statusList.firstOrNull {
                    it.name == binding?.statusChangeStageSpinner?.selectedItem as? String
                }
                // The Case object emitted by the ViewModel is changed in place before it is sent
                // to patchCase.
                c.caseStatus = newStatus
                caseViewModel.patchCase(c)
            }

            binding?.statusChangeStageCancel?.setOnClickListener {
                // Cancel restores the position captured when the dropdown was last rebuilt from a
                // case emission.
                binding?.statusChangeStageSpinner?.setSelection(currentPosition)
            }
        }
    }

    private fun setupNewStatusHandler() {
        // LiveData hands its current value to a new observer. Clearing the value first keeps an
        // event left over from earlier from triggering a fetch when observation starts.
        NewStatusEvent.serviceEvent.value = null
        NewStatusEvent.serviceEvent.observe(this.viewLifecycleOwner, { map ->
            map?.let {
                // An event without a case_id is ignored.
                val caseId = it["case_id"] ?: return@let
                caseViewModel.fetchCase(caseId)
            }
        })
    }
}

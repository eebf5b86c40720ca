/*
 * Shows a full-screen dialog that asks for a 0–10 score and fills its header from the case held in
 * the activity's shared CaseViewModel. The hosting context must implement
 * NetPromoterScoreDialogListener; onAttach stores it, and onCreateView then wires eleven buttons
 * that report their digit to it. Each time the observed case changes, updateViews flips a
 * ViewFlipper between a single-attorney card and a firm-wide card, or hides it. Scores leave the
 * dialog only through the listener; the dialog never dismisses itself.
 */
package com.calralia.casestatus.status

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.R
import com.calralia.casestatus.models.Attorney
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.models.ProfilePicture
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.shared.CircleTransform
import com.squareup.picasso.Picasso

class NetPromoterScoreDialog : DialogFragment() {
    /**
     * Set in onAttach and cleared in onDetach; it is read when the buttons are wired in
     * onCreateView, which the fragment lifecycle runs after onAttach.
     */
    private var listener: NetPromoterScoreDialogListener? = null
    /**
     * Activity-scoped, so it holds the same case instance that the host activity and its other
     * fragments observe.
     */
    private lateinit var viewModel: CaseViewModel

    interface NetPromoterScoreDialogListener {
        fun onNpsScoreEntered(score: String)
    }

    override fun onStart() {
        super.onStart()

        // The window size can only be overridden once the dialog's window exists, so this runs in
        // onStart rather than onCreateView.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_net_promoter_score, container, false)

        activity?.let {
            viewModel = ViewModelProvider(it).get(CaseViewModel::class.java)
        }

        view?.apply {
            setupButtonListeners(this)
            // Tied to viewLifecycleOwner, so updates stop when the dialog's view is destroyed,
            // even if the fragment object survives.
            viewModel.case.observe(viewLifecycleOwner) { c ->
                updateViews(this, c)
            }
        }

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host cannot receive scores, rather than
        // showing buttons that report to nobody.
        listener = if (context is NetPromoterScoreDialogListener) {
            context
        } else {
            throw RuntimeException("$context must implement NetPromoterScoreDialogListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun updateViews(view: View, case: Case) {
        val attorneys = case.attorneys
        val firm = case.firm
        val viewFlipper = view.findViewById<ViewFlipper>(R.id.nps_score_view_flipper)

        // With no attorneys or no firm there is nothing to show in either card, so the whole
        // flipper is hidden.
        if (attorneys.isNullOrEmpty() || firm == null) {
            viewFlipper.visibility = View.GONE
        } else {
            viewFlipper.visibility = View.VISIBLE

            // For attorneys with ids 3 and 5 and a primary attorney with id 5, the second attorney
            // is chosen; with no matching id, the firm-wide card is used instead.
            val singleAttorney = attorneys.find { a -> a.id == case.primaryAttorney?.id }

            if (singleAttorney != null) {
                setSingleAttorneyView(view, singleAttorney)
            } else {
                setMultipleAttorneyView(view, firm)
            }
        }

        previousStatusName(case)
    }

    private fun setSingleAttorneyView(view: View, attorney: Attorney) {
        val viewFlipper = view.findViewById<ViewFlipper>(R.id.nps_score_view_flipper)
        val singleAttorneyLayout = view.findViewById<View>(R.id.nps_score_single_attorney_layout)
        // Selects the child by its position in the flipper, so the card is found even if the
        // layout's child order changes.
        viewFlipper.displayedChild = viewFlipper.indexOfChild(singleAttorneyLayout)

        val singleAttorneyDescription = view.findViewById<TextView>(R.id.nps_score_user_descriptor)
        // Falls back to the generic attorney label when the attorney has no descriptor of their
        // own.
        singleAttorneyDescription.text = attorney.descriptor ?: context?.getString(R.string.attorney_label)

        val singleAttorneyName = view.findViewById<TextView>(R.id.nps_score_single_attorney_name)
        singleAttorneyName.text = attorney.name

        val singleAttorneyFirmName = view.findViewById<TextView>(R.id.nps_score_single_firm_name)
        singleAttorneyFirmName.text = attorney.firm?.name

        val singleAttorneyRefer = view.findViewById<TextView>(R.id.nps_score_referral)
        // The referral text takes the firm name from the view model's current case, not from the
        // attorney's own firm shown above.
        singleAttorneyRefer.text = context?.getString(R.string.nps_attorney_review_refer, viewModel.case.value?.firm?.name)

        setAttorneyProfileImage(view, attorney.profilePicture)
    }

    private fun setMultipleAttorneyView(view: View, firm: Firm) {
        val viewFlipper = view.findViewById<ViewFlipper>(R.id.nps_score_view_flipper)
        val multipleAttorneyLayout = view.findViewById<View>(R.id.nps_score_multiple_attorneys_layout)
        viewFlipper.displayedChild = viewFlipper.indexOfChild(multipleAttorneyLayout)

        val multipleAttorneyFirmName = view.findViewById<TextView>(R.id.nps_score_multiple_firm_name)
        multipleAttorneyFirmName.text = firm.name

        val multipleAttorneyRefer = view.findViewById<TextView>(R.id.nps_score_referral)
        multipleAttorneyRefer.text = context?.getString(R.string.nps_attorney_review_refer, viewModel.case.value?.firm?.name)
    }

    private fun setAttorneyProfileImage(view: View, profilePicture: ProfilePicture?) {
        val attorneyProfileImage = view.findViewById<ImageView>(R.id.nps_score_single_attorney_image)
        val attorneyImageUrl = profilePicture?.url

        if (attorneyImageUrl != null) {
            // Resizes to 100×100 before CircleTransform, so the circle is cut from a square image.
            Picasso.get().load(attorneyImageUrl).resize(100, 100).transform(CircleTransform()).into(attorneyProfileImage)
        } else {
            // Without a picture URL, the bundled avatar drawable is shown in place of a photo.
            attorneyProfileImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avatar))
        }
    }

    private fun setupButtonListeners(view: View) {
        // Clicks are wired only when a listener exists; each button sends its score as a string
        // from "0" to "10".
        listener?.apply {
            view.findViewById<Button>(R.id.nps_score_button_zero).setOnClickListener {
                onNpsScoreEntered("0")
            }

            view.findViewById<Button>(R.id.nps_score_button_one).setOnClickListener {
                onNpsScoreEntered("1")
            }

            view.findViewById<Button>(R.id.nps_score_button_two).setOnClickListener {
                onNpsScoreEntered("2")
            }

            view.findViewById<Button>(R.id.nps_score_button_three).setOnClickListener {
                onNpsScoreEntered("3")
            }

            view.findViewById<Button>(R.id.nps_score_button_four).setOnClickListener {
                onNpsScoreEntered("4")
            }

            view.findViewById<Button>(R.id.nps_score_button_five).setOnClickListener {
                onNpsScoreEntered("5")
            }

            view.findViewById<Button>(R.id.nps_score_button_six).setOnClickListener {
                onNpsScoreEntered("6")
            }

            view.findViewById<Button>(R.id.nps_score_button_seven).setOnClickListener {
                onNpsScoreEntered("7")
            }

            view.findViewById<Button>(R.id.nps_score_button_eight).setOnClickListener {
                onNpsScoreEntered("8")
            }

            view.findViewById<Button>(R.id.nps_score_button_nine).setOnClickListener {
                onNpsScoreEntered("9")
            }

            view.findViewById<Button>(R.id.nps_score_button_ten).setOnClickListener {
                onNpsScoreEntered("10")
            }
        }
    }

    /**
     * Returns the name of the first status in the case type whose number equals the view model's
     * npsStage(), or null when there is none or the case has no type or statuses.
     */
    private fun previousStatusName(case: Case): String? {
        val npsStage = viewModel.npsStage()

        case.caseType?.caseStatuses?.forEach {
            if (it.number == npsStage) {
                return it.name
            }
        }

        return null
    }
}

/*
 * Draws the status tab from the activity-scoped CaseViewModel. Each time the case LiveData emits,
 * updateViews recolours the header and installs a new ProcessRecyclerViewAdapter over the case
 * type's stages, sorted by number. One CaseStatusVideoController is created with the view and
 * handed to every adapter built for it. The fragment pauses that controller in onPause and
 * destroys it with the view, so the rows only use the player and never release it. The binding and
 * the controller are both cleared in onDestroyView, and updateViews returns early once the binding
 * is gone.
 */
package com.calralia.casestatus.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentProcessListBinding
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseStatusVideoController
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setVisible

/**
 * The client case screen's status tab: the stages of the case's type in order, each marked done,
 * current or to come, with the current stage's video.
 */
class ProcessListFragment : BaseFragment() {

    private var binding: FragmentProcessListBinding? = null
    private lateinit var caseViewModel: CaseViewModel
    private var videoController: CaseStatusVideoController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentProcessListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.processListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Only the checklist is translated.
        binding.processTranslateButton.setVisible(false)
        // Created once per view and shared by each adapter that updateViews builds. create needs
        // the activity, not only the context.
        videoController = CaseStatusVideoController(requireContext()).also { it.create(requireActivity()) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        caseViewModel = ViewModelProvider(requireActivity())[CaseViewModel::class.java]
        // Each emission replaces the whole adapter. The view lifecycle stops delivery once the
        // view is destroyed.
        caseViewModel.case.observe(viewLifecycleOwner) { updateViews(it) }
    }

    override fun onStart() {
        super.onStart()
        baseFragmentListener?.onUpdateActionBar(false, "")
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the resumed state. The controller itself
        // stays alive until the view goes.
        videoController?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released together with the view. A later onCreateView makes a fresh controller.
        videoController?.destroy()
        videoController = null
        binding = null
    }

    private fun updateViews(case: Case) {
        val binding = binding ?: return
        // The header colour of the status tab: closed, on hold, else the firm's.
        binding.processListBranding.setBackgroundColor(
            when {
                // Closed is checked first, so a case that is both closed and on hold gets the
                // green header.
                case.isClosed -> ContextCompat.getColor(requireContext(), R.color.primaryGreen)
                case.isOnHold -> ContextCompat.getColor(requireContext(), R.color.error)
                else -> Branding.getInstance().primaryColor
            }
        )
        // A missing case type or status list gives no rows. Stages without a number sort as 0 and
        // come first, and sortedBy is stable, so they keep their relative order. A case without a
        // current status passes 0 as the current number.
        val statuses = case.caseType?.caseStatuses.orEmpty().sortedBy { it.number ?: 0 }
        binding.processListRecyclerView.adapter = ProcessRecyclerViewAdapter(
            statuses, case.caseStatus?.number ?: 0, case.isClosed, videoController)
    }
}

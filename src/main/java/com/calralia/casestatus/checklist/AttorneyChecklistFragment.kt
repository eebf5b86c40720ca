/*
 * Shows the checklist tab of an attorney's case, using the CaseViewModel shared with the host
 * activity. Each case emission repaints the header and triggers a checklist fetch for that case
 * id. Each checklistItems emission rebuilds the adapter and flips between the list and the empty
 * text. Ticks go back through the view model's completeChecklistItem; the second adapter callback
 * only logs. On every start it asks the host for the case action bar.
 */
package com.calralia.casestatus.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentAttorneyChecklistBinding
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import timber.log.Timber

/**
 * The attorney case screen's checklist tab: the case's items with due dates and assignees, or the
 * empty text. Ticking an item marks it complete on the server.
 */
class AttorneyChecklistFragment : BaseFragment() {

    /**
     * Nullable outside the view's lifetime; updateHeader and the items observer return early on
     * null.
     */
    private var binding: FragmentAttorneyChecklistBinding? = null
    private lateinit var caseViewModel: CaseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAttorneyChecklistBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope gives this tab the same case the host loaded from its intent.
        caseViewModel = ViewModelProvider(requireActivity())[CaseViewModel::class.java]
        // A case without an id still gets its header, but no checklist is requested.
        caseViewModel.case.observe(viewLifecycleOwner) { case ->
            updateHeader(case)
            case.id?.let { caseViewModel.fetchChecklist(it) }
        }
        caseViewModel.checklistItems.observe(viewLifecycleOwner) { items ->
            val binding = binding ?: return@observe
            // The first lambda passes an item to completeChecklistItem; the second only logs the
            // current case id.
            binding.attorneyChecklistRecyclerView.adapter = AttorneyChecklistRecyclerViewAdapter(
                items,
                { caseViewModel.completeChecklistItem(it) },
                { Timber.i("Checklist item checked, case %s", caseViewModel.case.value?.id) }
            )
            // An empty list shows the empty text instead of an empty recycler view.
            val shown = if (items.isEmpty()) binding.attorneyChecklistEmptyText else binding.attorneyChecklistRecyclerView
            // The index is looked up from the view itself, so the children's order in the layout
            // does not matter.
            binding.attorneyChecklistViewFlipper.displayedChild = binding.attorneyChecklistViewFlipper.indexOfChild(shown)
        }
    }

    override fun onStart() {
        super.onStart()
        // Requests the case bar with no title each time the tab starts, undoing any simple bar set
        // by another screen.
        baseFragmentListener?.onUpdateActionBar(false, "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Case id and type over the header colour of the status tab. */
    private fun updateHeader(case: Case) {
        // A late call after the view is destroyed does nothing.
        val binding = binding ?: return
        binding.attorneyChecklistCaseId.text = case.readableId
        binding.attorneyChecklistCaseType.text = case.caseType?.name
        // Closed takes precedence over on hold: a case with both flags gets the green header;
        // otherwise the branding colour is used.
        binding.attorneyChecklistHeaderBackground.setBackgroundColor(
            when {
                case.isClosed -> ContextCompat.getColor(requireContext(), R.color.primaryGreen)
                case.isOnHold -> ContextCompat.getColor(requireContext(), R.color.error)
                else -> Branding.getInstance().primaryColor
            }
        )
    }
}

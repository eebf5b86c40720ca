/*
 * Shows the case's treatments newest first, driven by two view models scoped to the host activity.
 * In onStart it fetches TreatmentViewModel and CaseViewModel from the activity and builds an
 * adapter whose row tap opens the edit form with the treatment's id. It observes the treatments to
 * refill that adapter. Each case it receives starts fetchTreatments (when the case has an id) and
 * rewires the log button, which clears newTreatment before opening the first step of the new form.
 * The binding exists from onCreateView to onDestroy, and every use goes through a null-safe call.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentTreatmentListBinding
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setButtonEnabledStateAndOnClickAction

/**
 * The case's logged treatments, latest first. A row opens the treatment's edit form; the log
 * button starts a new treatment.
 */
class TreatmentListFragment : BaseFragment() {

    /**
     * Nullable so it can be dropped in onDestroy; after that, each binding?. call below does
     * nothing.
     */
    private var binding: FragmentTreatmentListBinding? = null
    private lateinit var viewModel: TreatmentViewModel
    private lateinit var caseViewModel: CaseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTreatmentListBinding.inflate(inflater, container, false)
        // Only the layout manager is set here; the adapter is attached in onStart, once the view
        // models are available.
        binding?.treatmentListRecyclerView?.layoutManager = LinearLayoutManager(inflater.context)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Activity-scoped providers return the same instances to every fragment of this activity,
        // so the treatment list and case loaded here are shared with the other treatment screens.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity)[TreatmentViewModel::class.java]
            caseViewModel = ViewModelProvider(activity)[CaseViewModel::class.java]

            // The locale is read once, when the adapter is built, so a later change to
            // viewModel.locale shows only after the next onStart.
            val adapter = TreatmentRecyclerViewAdapter(viewModel.locale) { treatment ->
                findNavController().navigate(
                    R.id.action_treatment_list_fragment_to_treatment_form_edit_fragment,
                    bundleOf("treatment_id" to treatment.id)
                )
            }
            binding?.treatmentListRecyclerView?.adapter = adapter
            // sortedByDescending returns a new list; a treatment without a date compares below any
            // dated one and so ends up last.
            viewModel.treatments.observe(viewLifecycleOwner) { treatments ->
                adapter.setData(treatments.sortedByDescending { it.treatmentDate })
            }

            caseViewModel.case.observe(viewLifecycleOwner) { case ->
                case.id?.let { viewModel.fetchTreatments(it) }
                // Only an explicit true disables the button; a null flag leaves it enabled. The
                // firm's singular case label goes into the disabled message.
                binding?.treatmentListLogButton?.setButtonEnabledStateAndOnClickAction(
                    case.isInboundMessagingDisabled == true,
                    case.firm?.caseLabelSingular
                ) {
                    // A new treatment starts empty.
                    viewModel.newTreatment = null
                    findNavController().navigate(R.id.action_treatment_list_fragment_to_treatment_form_new1_fragment)
                }
            }
        }
        // Applied on every start, so the firm's primary colour also reaches a view recreated after
        // the observers ran.
        binding?.treatmentListLogButton?.setBackgroundColor(Branding.getInstance().primaryColor)
        baseFragmentListener?.onUpdateActionBar(true, getString(R.string.treatment_list_title))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding here makes any later binding?. call a no-op instead of touching a
        // released view.
        binding = null
    }
}

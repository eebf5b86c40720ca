/*
 * Shows a confirmation screen after a treatment is saved, with an add button, a cancel button and
 * a description whose text takes the case's singular appointment label. onCreateView inflates the
 * binding, onViewCreated wires the case observer, both click listeners, the branding and the
 * action bar title, and onDestroyView drops the binding. The add button reads the created
 * treatment id from the activity-scoped TreatmentViewModel at click time and picks its destination
 * from that id.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentTreatmentSavedBinding
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setTextNounType

class TreatmentSavedFragment : BaseFragment() {

    private lateinit var viewModel: TreatmentViewModel
    private lateinit var caseViewModel: CaseViewModel
    /**
     * Nullable so it can be cleared in onDestroyView. Every access uses ?., so a late call after
     * clearing does nothing.
     */
    private var binding: FragmentTreatmentSavedBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentTreatmentSavedBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to the activity, so they share state with the other
        // treatment fragments. This runs once per view, so the observer is added once.
        activity?.let { activity ->
            caseViewModel = ViewModelProvider(activity).get(CaseViewModel::class.java)
            caseViewModel.case.observe(viewLifecycleOwner) {
                // The observer is tied to viewLifecycleOwner, and this check also skips the update
                // whenever the fragment currently has no view.
                if (this.view != null) {
                    updateViews(it)
                }
            }
            binding?.treatmentSavedButtonAdd?.setOnClickListener {
                // The lateinit viewModel is first assigned here, on the first click, so any read
                // of it before a click would throw.
                viewModel = ViewModelProvider(activity).get(TreatmentViewModel::class.java)
                // This is let, not ?.let, so a null id also reaches isNullOrBlank: null, "" and "
                // " all go to treatment home, while an id such as "abc" goes to the appointment
                // selector with treatment_id = "abc".
                viewModel.createdTreatmentId.value.let { treatmentId ->
                    if (!treatmentId.isNullOrBlank()) {
                        val bundle = bundleOf("treatment_id" to treatmentId)
                        findNavController().navigate(R.id.action_treatment_saved_fragment_to_appointment_selector_fragment, bundle)
                    } else {
                        findNavController().navigate(R.id.action_treatment_saved_fragment_to_treatment_home_fragment)
                    }
                }
            }
            // Cancel always returns to treatment home, whatever the view model holds.
            binding?.treatmentSavedButtonCancel?.setOnClickListener {
                findNavController().navigate(R.id.action_treatment_saved_fragment_to_treatment_home_fragment)
            }
        }
        if (view != null) {
            brandViews()
        }
        // When baseFragmentListener is null, the action bar is left unchanged.
        baseFragmentListener?.onUpdateActionBar(true, getString(R.string.treatment_saved_title))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no reference to the destroyed view hierarchy while the
        // fragment instance lives on.
        binding = null
    }

    /**
     * All three views get the same noun, which is null when the case has no caseSettings; the
     * choice between textRes and clientTextRes is left to setTextNounType.
     */
    private fun updateViews(
        case: Case
    ) {
        binding?.treatmentSavedButtonAdd?.setTextNounType(
            textRes = R.string.treatment_saved_button_add,
            clientTextRes = R.string.treatment_saved_button_add_format,
            noun = case.caseSettings?.appointmentLabelSingular
        )
        binding?.treatmentSavedButtonCancel?.setTextNounType(
            textRes = R.string.treatment_saved_button_cancel,
            clientTextRes = R.string.treatment_saved_button_cancel_format,
            noun = case.caseSettings?.appointmentLabelSingular
        )

        binding?.treatmentSavedTextDescription?.setTextNounType(
            textRes = R.string.treatment_saved_description,
            clientTextRes = R.string.treatment_saved_description_format,
            noun = case.caseSettings?.appointmentLabelSingular
        )
    }

    /**
     * Only the two buttons' text colours are branded; the description keeps its layout colour.
     */
    private fun brandViews() {
        val primaryColor = Branding.instance.getPrimaryColor()
        binding?.treatmentSavedButtonAdd?.setTextColor(primaryColor)
        binding?.treatmentSavedButtonCancel?.setTextColor(primaryColor)
    }
}

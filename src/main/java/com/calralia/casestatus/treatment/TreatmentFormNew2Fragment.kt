/*
 * Second step of the new-treatment form. onCreateView wires the five feeling options and the save
 * button. onStart gets the activity-scoped view models and, when the screen was opened from an
 * appointment, seeds TreatmentViewModel.newTreatment from it. selectedRating enables the save
 * button. submitTreatment completes the shared newTreatment with type, case, rating and notes,
 * then posts it. The post callback navigates to the saved screen only if the view still exists.
 * The order matters: newTreatment must be seeded (or filled by step 1) before saving, or a blank
 * Treatment is posted.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentTreatmentFormNew2Binding
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Treatment
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel

/**
 * Second step of the new-treatment form: the feeling rating (required) and notes. Save posts
 * TreatmentViewModel.newTreatment, as step 1 filled it, and then shows the saved screen. Opened
 * straight from an appointment ("appointment_id"), the treatment is taken from that appointment.
 */
class TreatmentFormNew2Fragment : BaseFragment() {

    private lateinit var viewModel: TreatmentViewModel
    private lateinit var caseViewModel: CaseViewModel
    private var binding: FragmentTreatmentFormNew2Binding? = null
    /**
     * Stays null until an option is tapped, which keeps saving disabled. The value lives on in
     * this fragment instance across onStart calls.
     */
    private var selectedRating: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTreatmentFormNew2Binding.inflate(inflater, container, false)
        binding?.treatmentFormNew2Button?.setOnClickListener { submitTreatment() }
        // The options at indices 0 to 4 give ratings 1 to 5.
        binding?.treatmentFormNew2TreatmentVisit?.let { visit ->
            listOf(
                visit.formTreatmentVisitFeeling1, visit.formTreatmentVisitFeeling2, visit.formTreatmentVisitFeeling3,
                visit.formTreatmentVisitFeeling4, visit.formTreatmentVisitFeeling5
            ).forEachIndexed { index, option ->
                option.setOnClickListener { onFeelingOptionClicked(it as TextView, index + 1) }
            }
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity)[TreatmentViewModel::class.java]
            caseViewModel = ViewModelProvider(activity)[CaseViewModel::class.java]
            // When newTreatment already carries this appointment's id it is kept, so a restart
            // does not replace what was entered. An id unknown to the view model leaves
            // newTreatment as it is.
            arguments?.getString("appointment_id")?.let { appointmentId ->
                if (viewModel.newTreatment?.id != appointmentId) {
                    viewModel.getAppointment(appointmentId)?.let { viewModel.newTreatment = treatmentOf(it) }
                }
            }
        }
        // Restores the button state from the remembered rating on every start.
        enableButton(selectedRating != null)
        Branding.getInstance().setEditTextColor(binding?.treatmentFormNew2TreatmentVisit?.formTreatmentVisitTextNotes)
        baseFragmentListener?.onUpdateActionBar(true, getString(R.string.treatment_title_new))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /** A treatment at the appointment's visit, as step 1 would have filled it. */
    private fun treatmentOf(appointment: Appointment) = Treatment().also {
        // The appointment's id is copied, which is what the check in onStart compares on later
        // starts.
        it.id = appointment.id
        it.treatmentDate = appointment.appointmentDate
        it.officeName = appointment.title
        it.address = appointment.address
        it.providerName = appointment.providerName
        it.treatmentType = appointment.treatmentType
    }

    private fun onFeelingOptionClicked(option: TextView, rating: Int) {
        binding?.treatmentFormNew2TreatmentVisit?.let {
            TreatmentHelper.getInstance().onFeelingOptionClicked(requireContext(), it, option, rating)
        }
        // Tapping another option replaces the rating; once any option is chosen the button stays
        // enabled.
        selectedRating = rating
        enableButton(true)
    }

    private fun submitTreatment() {
        // Without a treatment from step 1 or an appointment, a new Treatment is posted holding
        // only the fields set here.
        val treatment = viewModel.newTreatment ?: Treatment()
        treatment.type = TreatmentViewModel.MEDICAL
        treatment.case = caseViewModel.case.value
        treatment.feelingRating = selectedRating
        // An empty notes field gives an empty string. The notes are null only when the binding is
        // gone.
        treatment.treatmentNotes = binding?.treatmentFormNew2TreatmentVisit?.formTreatmentVisitTextNotes?.text?.toString()
        viewModel.postTreatment(treatment) {
            // The callback can arrive after the view is gone; in that case it does nothing instead
            // of navigating.
            if (view != null) {
                findNavController().navigate(R.id.action_treatment_form_new2_fragment_to_treatment_saved_fragment)
            }
        }
    }

    /** Enabled: white text on the primary colour; disabled: light greys. */
    private fun enableButton(isEnabled: Boolean) {
        // Without a context the button is left as it is.
        val context = context ?: return
        binding?.treatmentFormNew2Button?.isEnabled = isEnabled
        binding?.treatmentFormNew2Button?.setTextColor(
            ContextCompat.getColor(context, if (isEnabled) R.color.white else R.color.greyLight)
        )
        binding?.treatmentFormNew2Button?.setBackgroundColor(
            if (isEnabled) Branding.getInstance().primaryColor else ContextCompat.getColor(context, R.color.greyVeryLight)
        )
    }
}

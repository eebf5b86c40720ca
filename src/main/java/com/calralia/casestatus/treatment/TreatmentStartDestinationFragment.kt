/*
 * Acts as a routing destination with no view of its own: on each onStart it gets the
 * activity-scoped view models, starts loading for the current case if one is loaded, and then
 * navigates straight on. Attorneys always go to treatment home. Clients go there only when the
 * case's treatmentLog setting is true, and otherwise to the read-only appointment list.
 */
package com.calralia.casestatus.treatment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.CaseViewModel

class TreatmentStartDestinationFragment : BaseFragment() {

    private lateinit var treatmentViewModel: TreatmentViewModel

    override fun onStart() {
        super.onStart()
        // This must be assigned before fetchData and isAttorney below, both of which read it.
        treatmentViewModel = ViewModelProvider(requireActivity()).get(TreatmentViewModel::class.java)
        val caseViewModel = ViewModelProvider(requireActivity()).get(CaseViewModel::class.java)
        // With no case loaded yet, nothing is fetched, but the navigation below still runs.
        caseViewModel.case.value?.let {
            fetchData(it)
        }
        if (treatmentViewModel.isAttorney()) {
            processAttorney()
        } else {
            processClient()
        }
    }

    private fun fetchData(case: Case) {
        val firm = case.firm
        // The firm's locale, when present, is set before either fetch is started.
        firm?.locale?.let { locale ->
            treatmentViewModel.setLocale(locale)
        }
        // Both fetches need the case id, so a null id skips them both.
        case.id?.let { caseId ->
            treatmentViewModel.fetchAppointments(caseId)
            treatmentViewModel.fetchTreatments(caseId)
        }
    }

    private fun processAttorney() {

        findNavController().navigate(R.id.action_treatment_start_destination_to_treatment_home_fragment)
    }

    private fun processClient() {
        // With no activity attached, no navigation happens.
        activity?.let { activity ->
            val caseViewModel = ViewModelProvider(activity).get(CaseViewModel::class.java)
            // The == true test treats a null caseSettings or a null treatmentLog as false, which
            // sends the client to the read-only list.
            if (caseViewModel.case.value?.caseSettings?.treatmentLog == true) {
                findNavController().navigate(R.id.action_treatment_start_destination_to_treatment_home_fragment)
            } else {
                findNavController().navigate(R.id.action_treatment_start_destination_to_appointment_list_read_only_fragment)
            }
        }
    }
}

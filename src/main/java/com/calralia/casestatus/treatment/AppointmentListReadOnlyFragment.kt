/*
 * Shows a case's appointments on a read-only screen, split into upcoming and past lists. On view
 * creation it takes the activity-scoped treatment and case view models, observes the appointment
 * list, and requests appointments for the case the case view model currently holds. Each
 * appointment emission hides the progress bar, drops undated entries, sorts the rest by date, and
 * shows either the empty layout or two lists with fresh adapters. Case emissions then set the
 * action bar title and the empty-state text from the case's plural appointment label. Viewed
 * appointments are tracked only for client users.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentAppointmentListReadOnlyBinding
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setTextNounType
import java.time.ZonedDateTime

class AppointmentListReadOnlyFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a null check, so
     * callbacks arriving without a view do nothing.
     */
    private var binding: FragmentAppointmentListReadOnlyBinding? = null
    /**
     * Both view models come from the activity, so their data is shared with other fragments of
     * that activity; they stay unset if no activity is attached.
     */
    private lateinit var viewModel: TreatmentViewModel
    private lateinit var caseViewModel: CaseViewModel

    private var aptListPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The progress bar stays visible until the first appointment list reaches updateViews.
        binding = FragmentAppointmentListReadOnlyBinding.inflate(inflater, container, false).apply {
            progressBar.visibility = View.VISIBLE
        }
        return binding?.root
    }

    // Runs once per view, so a return from the background adds no further observers.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {fa ->
            viewModel = ViewModelProvider(fa).get(TreatmentViewModel::class.java)
            caseViewModel = ViewModelProvider(fa)[CaseViewModel::class.java]

            viewModel.appointments.observe(viewLifecycleOwner) { apptsList ->
                updateViews(apptsList.filter {
                    it.appointmentDate != null
                }.sortedBy {
                    it.appointmentDate
                })
                // The case observer is registered again on every appointments emission, after the
                // previous one is removed.
                caseViewModel.case.removeObservers(viewLifecycleOwner)
                caseViewModel.case.observe(viewLifecycleOwner) { case ->
                    if (this.view == null) {return@observe}
                    configureActionBar(case)
                    updateLabelViews(case)
                }
            }
            
            // Reads the case once without observing it; if it is still null here, no fetch is
            // requested.
            val case = ViewModelProvider(fa)[CaseViewModel::class.java].case.value
            // The locale is set before the fetch, so adapters built from the result use the firm's
            // locale.
            case?.firm?.locale?.let { viewModel.locale = it }
            case?.id?.let {viewModel.fetchAppointments(it)}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    // region UTILITY FUNCTIONS

    private fun configureActionBar(case: Case) {
        // The plural label setting may be null; it is passed with both the plain and the format
        // title resource, and the result is sent to the listener with the flag set to true.
        val actionBarTitle = setTextNounType(
            R.string.appointment_title_list,
            R.string.appointment_title_list_format,
            case.caseSettings?.appointmentLabelPlural
        )
        baseFragmentListener?.onUpdateActionBar(true, actionBarTitle)
    }

    private fun updateLabelViews(case: Case) {
        binding?.let {binding ->
            binding.appointmentListReadOnlyEmptyDescription.setTextNounType(
                R.string.appointment_list_read_only_empty_message,
                R.string.appointment_list_read_only_empty_message_format,
                case.caseSettings?.appointmentLabelPlural
            )
        }
    }

    private fun updateViews(case: Case, appointments: List<Appointment>) {
        context?.let {
            val adapter = AppointmentRecyclerViewAdapter(
                locale = viewModel.locale,
                onAppointmentViewed = { trackAppointmentViewed() },
                onPositionChanged = {
                    // remember the position of the selected item in the list
                    // & then request the case's appointments again
                    aptListPosition = it
                    case.id?.let { caseId ->
                        viewModel.fetchAppointments(caseId)
                    }
                }
            ).also {
                it.setData(appointments, viewModel.getAllApptsFetched())
            }
            binding?.let {
                it.appointmentListReadOnlyRecyclerViewFuture?.adapter = adapter
                it.appointmentListReadOnlyRecyclerViewPast?.adapter = adapter
            }
        }
    }

    private fun updateViews(appointments: List<Appointment>) {
        binding?.let { b ->
            b.progressBar.visibility = View.GONE
            // The flipper binding is nullable, so without a flipper only the progress bar changes.
            b.appointmentListReadOnlyViewFlipper?.let {viewFlipper ->
                if (appointments.isEmpty()) {
                    // An empty list, for example when every appointment lacks a date, shows the
                    // empty layout instead of the scroll view.
                    viewFlipper.displayedChild = viewFlipper.indexOfChild(b.appointmentListReadOnlyEmptyLayout)
                } else {
                    viewFlipper.displayedChild = viewFlipper.indexOfChild(b.appointmentListReadOnlyScrollView)
                    // One timestamp serves both filters, so each appointment lands in exactly one
                    // list: one dated exactly now counts as future. Both lists keep ascending
                    // order, so past appointments show earliest first.
                    val now = ZonedDateTime.now()
                    val future = appointments.filter {
                        it.appointmentDate?.let {
                            it >= now
                        } == true
                    }
                    val past = appointments.filter {
                        it.appointmentDate?.let {
                            it < now
                        } == true
                    }

                    binding?.let { binding ->

                        binding.appointmentListReadOnlyTextViewFuture?.visibility = if (future.isNotEmpty()) View.VISIBLE else View.GONE

                        // Each section header is shown only when its list has entries.
                        binding.appointmentListReadOnlyTextViewPast?.visibility = if (past.isEmpty()) View.GONE else View.VISIBLE
                        
                        // Builds a separate read-only adapter per list, ignores position changes,
                        // and passes the view model's all-fetched flag along with the data.
                        val create: (List<Appointment>) -> AppointmentRecyclerViewAdapter = {
                            AppointmentRecyclerViewAdapter(
                                locale = viewModel.locale,
                                sourceIsReadOnly = true,
                                onAppointmentViewed = { trackAppointmentViewed() },
                                onPositionChanged = {}
                            ).also {apptRvAdapter ->
                                apptRvAdapter.setData(it, viewModel.getAllApptsFetched())
                            }
                        }

                        binding.appointmentListReadOnlyRecyclerViewFuture?.adapter = create(future)
                        binding.appointmentListReadOnlyRecyclerViewPast?.adapter = create(past)

                    }
                }
            }
        }
    }
    
    /**
     * Reads the case at the moment of viewing, so the tracked case is null if none is loaded.
     */
    private fun trackAppointmentViewed() {
        trackForClientUser {
            trackViewedAppointment(caseViewModel.case.value)
        }
    }

    private fun trackForClientUser(function: () -> Unit) {
        // For users who are not client users, no tracking call is made at all.
        if (caseViewModel.isClientUser) {
            function()
        }
    }
    
    // endregion
}

/*
 * Shows a case's dated medical appointments split into upcoming and past lists, and offers a
 * button to log a new treatment. onCreateView inflates the layout with a visible progress bar and
 * placeholder adapters. onViewCreated then subscribes to activity-scoped view models: each case
 * emission fetches that case's appointments, relabels the screen and re-subscribes to the
 * appointment stream. Each appointment emission is filtered and passed to updateViews, which
 * splits the list around the current time, switches between the empty and nonempty panels and
 * installs new adapters. Tracking calls run only when the case view model reports a client user.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentLogTreatmentListBinding
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setButtonEnabledStateAndOnClickAction
import com.calralia.casestatus.util.setTextNounType
import java.time.ZonedDateTime
import java.util.Locale

class LogTreatmentListFragment : BaseFragment() {
    /**
     * Nullable so onDestroyView can drop it; every access uses ?. so calls made after the view is
     * gone do nothing.
     */
    private var binding: FragmentLogTreatmentListBinding? = null

    /**
     * Set by the past list's fetch callback to the position that asked for another page.
     */
    private var aptListPosition = 0
    /**
     * Assigned in onViewCreated only when an activity is attached; the tracking methods read it.
     */
    private lateinit var caseViewModel: CaseViewModel
    private lateinit var viewModel: TreatmentViewModel

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLogTreatmentListBinding.inflate(inflater, container, false)

        // Set the adapter
        val recyclerViewAdapter = AppointmentRecyclerViewAdapter(
            Locale.US,
            onAppointmentViewed = { trackAppointmentViewed() },
            onPositionChanged = {}
        )

        // Stays visible until updateViews hides it after the first appointment emission.
        binding?.progressBar?.visibility = View.VISIBLE
        // Both lists share this one adapter until updateViews replaces each of them.
        binding?.appointmentListRecyclerViewFuture?.adapter = recyclerViewAdapter
        binding?.appointmentListRecyclerViewPast?.adapter = recyclerViewAdapter

        return binding?.root
    }

    /**
     * The view models are scoped to the activity, so they are shared with other fragments of the
     * same activity. This runs once per view, so a return from the background adds no further
     * observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).also {
        // With no activity, no view models are fetched and no observers are registered.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity)[TreatmentViewModel::class.java]
            caseViewModel = ViewModelProvider(activity)[CaseViewModel::class.java]

            // Tied to the view lifecycle, so the observer stops when the view is destroyed and a
            // new view registers its own.
            caseViewModel.case.observe(viewLifecycleOwner) { c ->
                c.id?.let { viewModel.fetchAppointments(it) }

                // The fetch above is started even when there is no view; the labels and the
                // appointment observer need one.
                this.view?.let {
                    updateLabelViews(c)
                    configureActionBar()

                    // The previous case's appointments observer is removed first.
                    viewModel.appointments.removeObservers(viewLifecycleOwner)
                    // The lambda captures c, so each appointment emission is shown with the case
                    // from the latest case emission.
                    viewModel.appointments.observe(viewLifecycleOwner) { appointments ->
                        this.view?.let {
                            // Undated or non-medical appointments are dropped before the future
                            // and past split.
                            val filteredAppts = appointments.filter { it.appointmentDate != null && it.isMedical }
                            updateViews(c, filteredAppts)
                        }
                    }
                }
            }
        }
        // Both section headings start hidden; updateViews shows each one only when its list has
        // items.
        binding?.appointmentListTextViewFuture?.visibility = View.GONE
        binding?.appointmentListTextViewPast?.visibility = View.GONE

        // Apply branding
        brandViews()
    }

    override fun onDestroyView() = super.onDestroyView().also {
        binding = null
    }

    private fun configureActionBar() {
        baseFragmentListener?.onUpdateActionBar(true, "Log Treatment")
    }

    private fun updateLabelViews(case: Case) {
        binding?.let { layout ->
            layout.appointmentListEmptyDescriptionClient?.setTextNounType(
                R.string.treatment_home_appointment_empty_description_client,
                R.string.treatment_home_appointment_empty_description_client_format,
                case.caseSettings?.appointmentLabelPlural
            )

            layout.appointmentListLabel?.setTextNounType(
                R.string.treatment_home_appointment_empty_title,
                R.string.treatment_home_appointment_empty_title_format,
                case.caseSettings?.appointmentLabelPlural
            )
        }

        // The flag passes as true only when it is exactly true; a null value counts as false.
        binding?.appointmentListButtonAdd?.setButtonEnabledStateAndOnClickAction(
            case.isInboundMessagingDisabled == true,
            "New Treatment"
        ) {
            // The add event is tracked before navigation leaves this fragment.
            trackAppointment()

            findNavController().navigate(R.id.action_treatment_log_list_to_appointment_form_fragment)
        }
    }

    private fun updateViews(case: Case, appointments: List<Appointment>) {
        // Appointments without a date belong to neither list
        val now = ZonedDateTime.now()
        // An appointment at exactly the current time counts as future. For example, with now at
        // 10:00, a 10:00 appointment is future and a 9:59 one is past.
        val future = appointments.filter { it.appointmentDate?.let { date -> date >= now } ?: false }
        val past = appointments.filter { it.appointmentDate?.let { date -> date < now } ?: false }

        binding?.appointmentListViewFlipper?.let { flipper ->
            if (future.isNotEmpty() || past.isNotEmpty()) {
                binding?.appointmentListTextViewFuture?.visibility = if (future.isNotEmpty()) View.VISIBLE else View.GONE
                flipper.displayedChild = flipper.indexOfChild(binding?.appointmentListViewFlipperNonempty)
            } else {
                binding?.appointmentListTextViewFuture?.visibility = View.GONE
                flipper.displayedChild = flipper.indexOfChild(binding?.appointmentListViewFlipperEmpty)
            }
        }

        binding?.appointmentListTextViewPast?.visibility = when {
            past.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }


        // A new adapter is built on every emission. isTreatmentLog falls back to false when the
        // settings or the flag are null. A page fetch makes the appointments emit again, which
        // rebuilds this adapter.
        val adapter = LoggedTreatmentViewAdapter(
            locale = viewModel.locale,
            isAttorney = viewModel.isAttorney,
            isTreatmentLog = case.caseSettings?.treatmentLog ?: false,
            onClickAction = { trackAppointmentViewed() },
            onFetchListener = { position ->
                aptListPosition = position

                case.id?.let { viewModel.fetchNextPageOfAppointments(it) }
            }
        )
        // Passes the view model's allApptsFetched value with the past appointments.
        adapter.setData(
            // Only medical appointments
            past.filter { it.isMedical }, viewModel.allApptsFetched)

        // This replaces the adapters set in onCreateView; the future list shows the upcoming
        // appointments read-only, as they have no treatment to log yet.
        binding?.appointmentListRecyclerViewPast?.adapter = adapter
        // This adapter gets true as its second setData argument and an empty fetch callback, so it
        // never asks for more pages.
        binding?.appointmentListRecyclerViewFuture?.adapter = LoggedTreatmentViewAdapter(
            locale = viewModel.locale,
            readOnly = true,
            onClickAction = { trackAppointmentViewed() },
            onFetchListener = {}
        ).also { it.setData(future, true) }

        // The progress bar is hidden 100 ms after the lists are updated. The null-safe binding
        // keeps this harmless if onDestroyView has already cleared it.
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.progressBar?.visibility = View.GONE
        }, 100)
    }

    private fun brandViews() {
        // The color comes from the shared Branding instance.
        val primaryColor = Branding.instance.primaryColor

        binding?.appointmentListButtonAdd?.setBackgroundColor(primaryColor)
    }

    private fun trackAppointmentViewed() {
        trackForClientUser {
            // Passes the case's current value, which is null if the case has not emitted yet.
            trackViewedAppointment(caseViewModel.case.value)
        }
    }

    private fun trackAppointment() {
        trackForClientUser {
            trackAddedAppointment(caseViewModel.case.value)
        }
    }

    private fun trackForClientUser(action: () -> Unit) {
        // Both tracking methods pass through this check, so other users produce no tracking
        // events.
        if (caseViewModel.isClientUser) {
            action()
        }
    }
}

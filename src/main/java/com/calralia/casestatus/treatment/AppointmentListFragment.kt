/*
 * Shows a case's appointments as two lists, upcoming and past, with an empty state and a button
 * that opens the appointment form. onCreateView inflates the binding, shows the progress bar and
 * installs a placeholder adapter. onViewCreated then observes the activity-scoped case. Each case
 * emission requests appointments, refreshes labels and the action bar, and re-registers the
 * appointments observer. Each appointments emission rebuilds both adapters through updateViews.
 * The binding is the shared view state; it is cleared in onDestroyView, and every UI write goes
 * through safe calls so late callbacks do nothing. Analytics events fire only for client users.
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
import com.calralia.casestatus.databinding.FragmentAppointmentListBinding
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setButtonEnabledStateAndOnClickAction
import com.calralia.casestatus.util.setTextNounType
import com.calralia.casestatus.util.setVisible
import java.time.ZonedDateTime
import java.util.Locale

class AppointmentListFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated only when an activity is present; updateLabelViews, updateViews
     * and the tracking helpers read these, and reading them before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TreatmentViewModel
    private lateinit var caseViewModel: CaseViewModel
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access uses a safe
     * call.
     */
    private var binding: FragmentAppointmentListBinding? = null
    /**
     * Holds the last position reported by the past list's adapter callback.
     */
    private var aptListPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentAppointmentListBinding.inflate(inflater, container, false)

        // Initialise empty recycler view (this is for before data is fetched).
        val onAppointmentViewed: () -> Unit = { trackAppointmentViewed() }
        // The placeholder adapter does no paging, since no case id is known yet.
        val onPositionChanged: (Int) -> Unit = { }
        val adapter = AppointmentRecyclerViewAdapter(
            Locale.US,
            onAppointmentViewed = onAppointmentViewed,
            onPositionChanged = onPositionChanged
        )
        binding?.progressBar?.visibility = View.VISIBLE
        // Both lists share this one placeholder instance until updateViews gives each list its own
        // adapter.
        binding?.appointmentListRecyclerViewFuture?.adapter = adapter
        binding?.appointmentListRecyclerViewPast?.adapter = adapter
        binding?.appointmentListEmptyButton?.setOnClickListener {
            findNavController().navigate(R.id.action_appointment_list_fragment_to_appointment_form_fragment)
        }

        return binding?.root
    }

    // Runs once per view, so a return from the background adds no further observers.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no activity, no observers are registered and the view models stay unassigned; the
        // header hiding and branding below still run.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity).get(TreatmentViewModel::class.java)
            caseViewModel = ViewModelProvider(activity).get(CaseViewModel::class.java)
            caseViewModel.case.observe(this.viewLifecycleOwner) { case ->
                case.id?.let {
                    // A case without an id skips the fetch but still gets its labels and action
                    // bar updated below.
                    viewModel.fetchAppointments(it)
                }
                // This is to update the UI. Updates don't need to be made if we are navigating
                // away from this screen.
                if (this.view != null) { // At this point, the view is set to null when we navigate away.
                    updateLabelViews(case)
                    configureActionBar(case)

                    // This observer is registered inside the case observer, so it reads whichever
                    // case was emitted when it was registered; the previous case's observer is
                    // removed first.
                    viewModel.appointments.removeObservers(this.viewLifecycleOwner)
                    viewModel.appointments.observe(this.viewLifecycleOwner) { appointments ->
                        if (this.view != null) { // At this point, the view is set to null when we navigate away.
                            // Only pass in ones with a date.
                            val appointmentsWithDate = appointments.filter { it.appointmentDate != null }
                            updateViews(case, appointmentsWithDate)
                        }
                    }
                }
            }
        }
        // Both section headers start hidden; updateViews shows each one only when its list has
        // entries.
        binding?.appointmentListTextViewFuture?.visibility = View.GONE
        binding?.appointmentListTextViewPast?.visibility = View.GONE
        brandViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun configureActionBar(case: Case) {
        val actionBarTitle = setTextNounType(
            R.string.appointment_title_list,
            R.string.appointment_title_list_format,
            case.caseSettings?.appointmentLabelPlural
        )
        baseFragmentListener?.onUpdateActionBar(true, actionBarTitle)
    }

    private fun updateLabelViews(case: Case) {
        binding?.appointmentListEmptyDescriptionClient?.setTextNounType(
            R.string.treatment_home_appointment_empty_description_client,
            R.string.treatment_home_appointment_empty_description_client_format,
            case.caseSettings?.appointmentLabelPlural
        )

        binding?.appointmentListLabel?.setTextNounType(
            R.string.treatment_home_appointment_empty_title,
            R.string.treatment_home_appointment_empty_title_format,
            case.caseSettings?.appointmentLabelPlural
        )

        binding?.appointmentListEmptyButton?.setTextNounType(
            R.string.treatment_home_appointment_empty_button,
            R.string.treatment_home_appointment_empty_button_format,
            case.caseSettings?.appointmentLabelSingular
        )
        
        // For attorneys, the empty-state button is shown only when the case's treatmentLog setting
        // is true, and a null setting counts as false. For other users its visibility is left
        // untouched.
        if (viewModel.isAttorney) {
            binding?.appointmentListButtonAdd?.setTextNounType(
                R.string.appointment_list_button_add_attorney,
                R.string.appointment_list_button_add_attorney_format,
                case.caseSettings?.appointmentLabelSingular
            )
            binding?.appointmentListEmptyButton?.setVisible(
                case.caseSettings?.treatmentLog ?: false
            )
        } else {
            binding?.appointmentListButtonAdd?.setTextNounType(
                R.string.appointment_list_button_add_client,
                R.string.appointment_list_button_add_client_format,
                case.caseSettings?.appointmentLabelSingular
            )
        }

        // The enabled state comes from isInboundMessagingDisabled, with null treated as false. A
        // click records the add event before navigating to the form.
        binding?.appointmentListButtonAdd?.setButtonEnabledStateAndOnClickAction(
            case.isInboundMessagingDisabled() ?: false,
            case.firm?.caseLabelSingular
        ) {
            trackAppointment()
            findNavController().navigate(
                R.id.action_appointment_list_fragment_to_appointment_form_fragment
            )
        }
    }

    private fun updateViews(case: Case, appointments: List<Appointment>) {
        // One shared timestamp keeps the two filters complementary, so each dated appointment
        // lands in exactly one list. An appointment dated exactly at now counts as upcoming,
        // because of >=.
        val now = ZonedDateTime.now()
        val appointmentsFuture = appointments.filter { it.appointmentDate?.let { date -> date >= now } == true }
        val appointmentsPast = appointments.filter { it.appointmentDate?.let { date -> date < now } == true }

        // The flipper switches on upcoming appointments alone. A case with only past appointments
        // still shows the empty-state child, while the past header is set separately below.
        binding?.appointmentListViewFlipper?.let {
            if (appointmentsFuture.isNotEmpty()) {
                binding?.appointmentListTextViewFuture?.visibility = View.VISIBLE
                it.displayedChild = it.indexOfChild(
                    binding?.appointmentListViewFlipperNonempty
                )
            } else {
                binding?.appointmentListTextViewFuture?.visibility = View.GONE
                it.displayedChild = it.indexOfChild(
                    binding?.appointmentListViewFlipperEmpty
                )
            }
        }

        binding?.appointmentListTextViewPast?.visibility = if (appointmentsPast.isEmpty())
            View.GONE else View.VISIBLE
        val onAppointmentViewed: () -> Unit = { trackAppointmentViewed() }
        // The position argument is ignored here; any position report just requests the next page
        // for the case.
        val onPositionChanged: (Int) -> Unit = {
            case.id?.let {
                viewModel.fetchNextPageOfAppointments(it)
            }
        }
        // New adapters are built on every emission and replace the old ones wholesale.
        val adapter = AppointmentRecyclerViewAdapter(
            viewModel.getLocale(),
            isFirm = false,
            viewModel.isAttorney,
            onAppointmentViewed = onAppointmentViewed,
            onPositionChanged = onPositionChanged
        )
        // The view model's allApptsFetched flag is passed along with the upcoming slice.
        adapter.setData(appointmentsFuture, viewModel.allApptsFetched)
        binding?.appointmentListRecyclerViewFuture?.adapter = adapter

        val onAppointmentViewedPast: () -> Unit = { trackAppointmentViewed() }
        // Unlike the upcoming list, this callback also stores the reported position before
        // requesting the next page.
        val onPositionChangedPast: (Int) -> Unit = {
            aptListPosition = it
            case.id?.let {
                viewModel.fetchNextPageOfAppointments(it)
            }
        }
        val adapterPast = AppointmentRecyclerViewAdapter(
            viewModel.getLocale(),
            isFirm = false,
            viewModel.isAttorney,
            onAppointmentViewed = onAppointmentViewedPast,
            onPositionChanged = onPositionChangedPast
        )
        adapterPast.setData(appointmentsPast, viewModel.allApptsFetched)
        binding?.appointmentListRecyclerViewPast?.adapter = adapterPast

        // Hides the spinner 100 ms later on the main thread. If the view is destroyed before then,
        // the binding is null and nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.progressBar?.visibility = View.GONE
        }, 100)
    }

    private fun brandViews() {
        // The primary color from the Branding singleton becomes the add button's background.
        val primaryColor = Branding.instance.getPrimaryColor()
        binding?.appointmentListButtonAdd?.setBackgroundColor(primaryColor)
    }

    private fun trackAppointmentViewed() {
        trackForClientUser {
            // Sends whatever case the view model holds at the moment of the event, which may be
            // null if none has been emitted yet.
            trackViewedAppointment(caseViewModel.case.value)
        }
    }

    private fun trackAppointment() {
        trackForClientUser {
            trackAddedAppointment(caseViewModel.case.value)
        }
    }

    private fun trackForClientUser(action: () -> Unit) {
        // When caseViewModel.isClientUser is false, the action is skipped, so no event is
        // recorded.
        if (caseViewModel.isClientUser) {
            action()
        }
    }
}

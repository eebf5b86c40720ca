/*
 * Shows the treatment home screen, with a summary of the next upcoming appointment, the most
 * recent treatment and buttons that lead to the related lists and forms. onCreateView inflates the
 * binding and wires the navigation clicks. onViewCreated then gets the activity-scoped view models
 * and observes their appointments, treatments and case data against the view lifecycle. Each
 * observer pushes its data into the binding through a private update method. Because onDestroyView
 * nulls the binding, every update method tolerates a missing binding and simply does nothing.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentTreatmentHomeBinding
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Treatment
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.setButtonEnabledStateAndOnClickAction
import com.calralia.casestatus.util.setTextNounType
import com.calralia.casestatus.util.setVisible
import java.text.DateFormat
import java.time.ZonedDateTime

class TreatmentHomeFragment : BaseFragment() {
    /**
     * The binding is cleared in onDestroyView, so every access goes through a null check.
     */
    private var binding: FragmentTreatmentHomeBinding? = null
    private lateinit var viewModel: TreatmentViewModel
    private lateinit var caseViewModel : CaseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTreatmentHomeBinding.inflate(inflater, container, false)
        // Logging runs before navigation, and only for client users, as decided in
        // trackForClientUser.
        binding?.treatmentHomeAppointmentButton?.setOnClickListener {
            trackLogTreatment()
            findNavController().navigate(R.id.action_treatment_home_fragment_to_appointment_list_fragment)
        }
        binding?.treatmentHomeAppointmentEmptyButton?.setOnClickListener {
            findNavController().navigate(R.id.action_treatment_home_fragment_to_appointment_form_fragment)
        }
        binding?.treatmentHomeTreatmentViewButton?.setOnClickListener {
            findNavController().navigate(R.id.action_treatment_home_fragment_to_treatment_list_fragment)
        }
        binding?.treatmentHomeProviderListButton?.setOnClickListener {
            findNavController().navigate(R.id.action_treatment_home_fragment_to_provider_list_fragment)
        }
        return binding?.root
    }

    // Runs once per view, so a return from the background adds no further observers.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view models are scoped to the activity, so other fragments in the same activity see
        // the same instances. If activity is null, no observers are registered and the lateinit
        // fields stay unset.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity).get(TreatmentViewModel::class.java)
            caseViewModel = ViewModelProvider(activity).get(CaseViewModel::class.java)

            // This picks the first entry in list order whose date is now or later, not the
            // earliest date. Entries with a null date never match. For example, with [yesterday,
            // next week, tomorrow] it picks next week.
            viewModel.appointments.observe(viewLifecycleOwner) { appointments ->
                //take the first appointment that is not in the past
                val upcoming = appointments.firstOrNull { appointment ->
                    appointment.appointmentDate?.let { it >= ZonedDateTime.now() } ?: false
                }
                // This checks that the fragment view still exists before the views are touched.
                if (this.view != null) {
                    updateAppointmentViews(upcoming)
                }
            }

            // Null dates are filtered out first, so the maximum is taken only over real dates.
            // With dates of March 1 and March 5 it picks March 5, and with no dated entries it
            // yields null and the empty layout is shown.
            viewModel.treatments.observe(viewLifecycleOwner) { treatments ->
                val latest = treatments.filter { it.treatmentDate != null }
                    .maxWithOrNull { a1, a2 -> (a1.treatmentDate ?: ZonedDateTime.now())
                        .compareTo(a2.treatmentDate ?: ZonedDateTime.now())
                    }

                if (this.view != null) {
                    updateTreatmentViews(latest)
                }
            }

            // Card visibility and label wording depend on case settings, so they are refreshed on
            // every case change.
            caseViewModel.case.observe(viewLifecycleOwner) { case ->
                if (this.view != null) {
                    handleOnViewLoaded(case)
                }
            }

            // The fetch starts only after the observers are in place.
            viewModel.fetchTreatmentTypes()

            // This is a second observer on the same case data, used only for the log button. A
            // null isInboundMessagingDisabled is passed as false.
            caseViewModel.case.observe(viewLifecycleOwner) { case ->
                binding?.treatmentHomeTreatmentLogButton?.let { button ->
                    setButtonEnabledStateAndOnClickAction(
                        button,
                        case.isInboundMessagingDisabled == true,
                        "All Appointments"
                    ) {
                        findNavController().navigate(R.id.action_treatment_home_fragment_to_treatment_log_list)
                    }
                }
            }
        }

        // Branding is applied to each new view.
        if(view != null) {
            brandViews()
        }
        getBaseFragmentListener()?.onUpdateActionBar(false, "")
    }

    /**
     * The view can outlive nothing here: after the binding is cleared, any late observer or click
     * finds the binding null and returns.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows either the filled or the empty child of the appointment flipper, chosen by whether an
     * upcoming appointment exists. Dates and times are formatted with the view model's locale.
     */
    private fun updateAppointmentViews(upcoming: Appointment?) {
        val b = binding ?: return // Abandon function if binding is null
        val viewFlipper = b.treatmentHomeAppointmentViewFlipper ?: return // Abandon function if the view flipper is null

        upcoming?.let {
            b.treatmentHomeAppointmentDate?.text = TreatmentHelper.instance
                .formatDate(it.appointmentDate, viewModel.locale, DateFormat.MEDIUM)
            b.treatmentHomeAppointmentTime?.text = TreatmentHelper.instance
                .formatTime(it.appointmentDate, viewModel.locale)
            b.treatmentHomeAppointmentOfficeName?.text = it.providerName
            b.treatmentHomeAppointmentOfficeAddress?.text = it.address
            viewFlipper.displayedChild = viewFlipper.indexOfChild(
                b.treatmentHomeAppointmentViewFlipperNonempty
            )
        } ?: run {
            viewFlipper.displayedChild = viewFlipper.indexOfChild(
                b.treatmentHomeAppointmentViewFlipperEmpty
            )
        }
    }

    /**
     * Same pattern for the treatment flipper. The feeling text and icon also need a Context, so
     * they are skipped while the fragment is detached.
     */
    private fun updateTreatmentViews(latest: Treatment?) {
        val b = binding ?: return // Abandon function if binding is null
        val viewFlipper = b.treatmentHomeTreatmentViewFlipper ?: return // Abandon function if the view flipper is null

        latest?.let {
            viewFlipper.displayedChild = viewFlipper
                .indexOfChild(b.treatmentHomeTreatmentViewFlipperNonempty)
            b.treatmentHomeTreatmentDate?.text = TreatmentHelper.instance
                .formatDate(it.treatmentDate, viewModel.locale, DateFormat.MEDIUM)
            b.treatmentHomeTreatmentOfficeName?.text = it.getTitle()
            // Inside this block, it refers to the Context, so the treatment is referenced as
            // latest.
            context?.let {
                // A missing feeling rating is treated as 0 for both the phrase and the icon.
                b.treatmentHomeTreatmentFeeling?.text = TreatmentHelper.instance
                    .getFeelingPhrase(latest.feelingRating ?: 0, it)

                val feelingColorImage = TreatmentHelper.instance.getFeelingColorImage(
                    latest.feelingRating ?: 0, it
                )

                // setCompoundDrawables draws nothing unless the drawable already has bounds, so
                // the icon is sized to 60 by 60 pixels here.
                feelingColorImage?.setBounds(
                    0,
                    0,
                    60,
                    60
                )
                b.treatmentHomeTreatmentFeeling?.setCompoundDrawables(feelingColorImage, null, null, null)
            }
        } ?: run {
            viewFlipper.displayedChild = viewFlipper
                .indexOfChild(b.treatmentHomeTreatmentViewFlipperEmpty)
        }
    }

    /**
     * Applies case settings to the layout. If caseSettings is null, both flags become false and
     * the provider card, the treatments card and the empty-appointment layout are all hidden.
     */
    private fun handleOnViewLoaded(case: Case) {
        val b = binding
        val medicalProviderCardVisible = case.caseSettings?.medicalProviderListVisible ?: false
        val treatmentLogCardVisible = case.caseSettings?.treatmentLog ?: false

        b?.treatmentHomeCardMedicalProviders?.setVisible(medicalProviderCardVisible)
        b?.treatmentHomeCardTreatments?.setVisible(treatmentLogCardVisible)
        // The empty-appointment layout follows the treatment log flag, not an appointment setting.
        b?.treatmentHomeAppointmentEmptyLayout?.setVisible(treatmentLogCardVisible)

        // Each label gets a plain string, a format string and the case's singular or plural
        // appointment label, all passed to setTextNounType.
        b?.treatmentHomeAppointmentLabel?.let {
            setTextNounType(it, R.string.treatment_home_appointment_title,
                R.string.treatment_home_appointment_title_format,
                case.caseSettings?.appointmentLabelSingular)
        }
        b?.treatmentHomeUpcomingAppointmentLabel?.let {
            setTextNounType(it, R.string.treatment_home_appointment_empty_title,
                R.string.treatment_home_appointment_empty_title_format,
                case.caseSettings?.appointmentLabelPlural)
        }
        b?.treatmentHomeAppointmentButton?.text = context?.getString(R.string.treatment_home_appointment_button)

        // The role chooses which string pair the empty-state button and description use. Attorney
        // users get the attorney wording and everyone else gets the client wording.
        if (viewModel.isAttorney()) {
            b?.treatmentHomeAppointmentEmptyButton?.let {
                setTextNounType(
                    it, R.string.appointment_list_button_add_attorney,
                    R.string.appointment_list_button_add_attorney_format,
                    case.caseSettings?.appointmentLabelSingular
                )
            }
            b?.treatmentHomeAppointmentEmptyDescription?.let {
                setTextNounType(
                    it,
                    R.string.treatment_home_appointment_empty_description_attorney,
                    R.string.treatment_home_appointment_empty_description_attorney_format,
                    case.caseSettings?.appointmentLabelPlural
                )
            }
        } else {
            b?.treatmentHomeAppointmentEmptyButton?.let {
                setTextNounType(
                    it, R.string.appointment_list_button_add_client,
                    R.string.appointment_list_button_add_client_format,
                    case.caseSettings?.appointmentLabelSingular
                )
            }
            b?.treatmentHomeAppointmentEmptyDescription?.let {
                setTextNounType(
                    it,
                    R.string.treatment_home_appointment_empty_description_client,
                    R.string.treatment_home_appointment_empty_description_client_format,
                    case.caseSettings?.appointmentLabelPlural
                )
            }
        }
    }

    /**
     * Colours come from the shared Branding instance at the time the view is built. A later colour
     * change is not applied to a view that already exists.
     */
    private fun brandViews() {
        val primaryColor = Branding.getInstance().primaryColor
        binding?.treatmentHomeHeaderBackground?.setBackgroundColor(primaryColor)
        binding?.treatmentHomeAppointmentEmptyButton?.setTextColor(primaryColor)
        binding?.treatmentHomeAppointmentButton?.setTextColor(primaryColor)
        binding?.treatmentHomeTreatmentLogButton?.setBackgroundColor(primaryColor)
        binding?.treatmentHomeTreatmentViewButton?.setTextColor(primaryColor)
        binding?.treatmentHomeProviderListButton?.setBackgroundColor(primaryColor)

        Branding.getInstance().setTextViewDrawableColor(binding?.treatmentHomeAppointmentDate)
        Branding.getInstance().setTextViewDrawableColor(binding?.treatmentHomeAppointmentTime)
    }

    /**
     * The case is read when the click happens, so the value passed may be null if no case has
     * loaded yet.
     */
    private fun trackLogTreatment() = trackForClientUser {
        trackAddedTreatmentLog(caseViewModel.case.value)
    }
    /**
     * Runs the action only when the case view model reports a client user. Otherwise the click is
     * not tracked.
     */
    private fun trackForClientUser(action: () -> Unit) {
        if (caseViewModel.isClientUser()) {
            action()
        }
    }
}

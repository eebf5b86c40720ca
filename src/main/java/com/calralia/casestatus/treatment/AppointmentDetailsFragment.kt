/*
 * Shows a single appointment from the activity-scoped TreatmentViewModel. onStart gets both view
 * models and observes the appointments LiveData, looking the appointment up by id on every
 * emission. It also sets the action-bar title from the case's singular appointment label whenever
 * the case changes. updateViews accepts a null appointment: the text fields are cleared and the
 * optional rows are hidden. The edit button forwards the same id to the appointment form. The
 * binding lives from onCreateView to onDestroy, and updateViews returns early without it.
 */
package com.calralia.casestatus.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentAppointmentDetailsBinding
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.shared.BaseFragment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CaseViewModel
import com.calralia.casestatus.util.Router
import com.calralia.casestatus.util.setTextNounType
import com.calralia.casestatus.util.setVisible
import java.text.DateFormat

/**
 * One appointment of the case (argument "appointment_id"). Unless "read_only" is true, the edit
 * button opens the appointment form on it.
 */
class AppointmentDetailsFragment : BaseFragment() {

    private var binding: FragmentAppointmentDetailsBinding? = null
    private lateinit var viewModel: TreatmentViewModel
    private lateinit var caseViewModel: CaseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppointmentDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val appointmentId = arguments?.getString("appointment_id")
        // Both missing arguments and a missing key mean read-only. The edit button therefore
        // appears only when the caller passes false explicitly.
        val readOnly = arguments?.getBoolean("read_only", true) ?: true
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity)[TreatmentViewModel::class.java]
            caseViewModel = ViewModelProvider(activity)[CaseViewModel::class.java]

            viewModel.appointments.observe(viewLifecycleOwner) {
                // A null id skips the lookup, so updateViews receives null and the screen shows an
                // empty appointment.
                updateViews(appointmentId?.let { viewModel.getAppointment(it) })
            }
            // The title is rebuilt from the two string resources and the case's singular
            // appointment label each time the case emits.
            caseViewModel.case.observe(viewLifecycleOwner) { case ->
                baseFragmentListener?.onUpdateActionBar(true, setTextNounType(
                    R.string.appointment_details_title,
                    R.string.appointment_details_title_format,
                    case.caseSettings?.appointmentLabelSingular
                ))
            }
        }

        // Without an id the form would have no appointment to open, so the button stays hidden
        // even when editing is allowed.
        binding?.appointmentDetailsEditButton?.setVisible(!readOnly && appointmentId != null)
        binding?.appointmentDetailsEditButton?.setOnClickListener {
            findNavController().navigate(
                R.id.action_appointment_details_fragment_to_appointment_form_fragment,
                bundleOf("appointment_id" to appointmentId)
            )
        }
        brandViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun updateViews(appointment: Appointment?) {
        val b = binding ?: return
        val helper = TreatmentHelper.getInstance()
        b.appointmentDetailsTitle.text = appointment?.title
        b.appointmentDetailsDate.text = helper.formatDate(appointment?.appointmentDate, viewModel.locale, DateFormat.MEDIUM)
        b.appointmentDetailsTime.text = helper.formatTime(appointment?.appointmentDate, viewModel.locale)

        b.appointmentDetailsAddress.text = appointment?.address
        // Virtual appointments get no location icon; passing null removes an icon set earlier.
        val addressIcon = if (appointment?.type == TreatmentViewModel.VIRTUAL) null
        else ResourcesCompat.getDrawable(resources, R.drawable.icon_location, null)
        b.appointmentDetailsAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(addressIcon, null, null, null)
        b.appointmentDetailsAddress.setOnClickListener {
            // Tapping does nothing when the appointment or its address is missing.
            appointment?.address?.let { Router.openAddress(requireContext(), it) }
        }
        Branding.getInstance().setTextViewDrawableColor(b.appointmentDetailsAddress)

        b.appointmentDetailsProviderName.showFormatted(R.string.appointment_details_provider_format, appointment?.providerName)
        b.appointmentDetailsProviderType.showFormatted(R.string.appointment_details_provider_type_format, appointment?.treatmentType?.name)
        b.appointmentDetailsAttendees.showFormatted(R.string.appointment_details_attendees_format, appointment?.appointmentAttendees)
        b.appointmentDetailsDescription.text = appointment?.description
        b.appointmentDetailsDescription.setVisible(!appointment?.description.isNullOrBlank())
        // The address row is hidden only after its icon and listener are set, so a blank address
        // leaves the row configured but out of sight.
        b.appointmentDetailsAddress.setVisible(!appointment?.address.isNullOrBlank())
    }

    /** Shows [value] in the format, or hides the view without a value. */
    private fun TextView.showFormatted(format: Int, value: String?) {
        setVisible(!value.isNullOrBlank())
        // A blank value gives empty text and a hidden view. Otherwise the value fills the format;
        // for example, a provider name is substituted into the provider format string.
        text = if (value.isNullOrBlank()) "" else getString(format, value)
    }

    private fun brandViews() {
        binding?.appointmentDetailsEditButton?.setBackgroundColor(Branding.getInstance().primaryColor)
        // Runs on each onStart, so the brand colours are reapplied whenever the screen returns.
        Branding.getInstance().setTextViewDrawableColor(binding?.appointmentDetailsDate)
    }
}

/*
 * Shows a list of appointments as recycled rows and routes taps on each row to detail or treatment
 * form screens through the navigation controller. The adapter chooses the navigation targets and
 * the read-only flag for each row from its constructor settings and the appointment's medical
 * status. The inner holder fills the row views, hides or shows the log button and applies brand
 * colours. Data arrives in pages through setData, and binding the last row asks the caller for
 * more until the caller reports that every appointment has been fetched.
 */
package com.calralia.casestatus.treatment

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FragmentAppointmentItemBinding
import com.calralia.casestatus.models.Appointment
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.util.Router
import java.text.DateFormat
import java.util.Locale

/**
 * A null isTreatmentLog is handled the same as false in every check below.
 */
class LoggedTreatmentViewAdapter(
    private val locale: Locale,
    private val readOnly: Boolean = false,
    private val isAttorney: Boolean = false,
    private val isTreatmentLog : Boolean? = null,
    private val onClickAction: () -> Unit,
    private val onFetchListener: (Int) -> Unit
) : RecyclerView.Adapter<LoggedTreatmentViewAdapter.ViewHolder>() {

    /**
     * Reassigned by setData rather than cleared, so getItemCount always reflects the newest list.
     */
    private var values: MutableList<Appointment> = mutableListOf()
    private var allAppointmentsFetched = false

    /**
     * Copies the list and stores the paging flag, but never calls notify, so visible rows refresh
     * only when the caller notifies the adapter.
     */
    fun setData(appointments: List<Appointment>, isAllApptsFetched: Boolean) {
        values = appointments.toMutableList()
        allAppointmentsFetched = isAllApptsFetched
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentAppointmentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // In read-only mode every row opens details with read_only forced to true, and the log
        // callback does nothing.
        if (readOnly) {
            holder.setData(values[position], locale, true, { v ->
                onClickAction()
                val bundle = bundleOf(
                    "appointment_id" to v.id,
                    "read_only" to true
                )
                holder.itemView.findNavController().navigate(R.id.action_treatment_log_list_to_appointment_details_fragment, bundle)
            }, { v ->

            })
        } else {
            val appointment = values[position]
            // Passing the inverse of isMedical as readOnly means the log button can appear only
            // for medical appointments.
            holder.setData(appointment, locale, !appointment.isMedical(), { v ->
                if(isTreatmentLog == true){
                    onClickAction()
                    // For example, a non-attorney opening a non-medical appointment gets read_only
                    // true, while an attorney opening the same appointment gets false.
                    val canAccessMedical = isAttorney || appointment.isMedical()
                    val bundle = bundleOf(
                        "appointment_id" to v.id,
                        "read_only" to !canAccessMedical
                    )
                    holder.itemView.findNavController().navigate(R.id.action_treatment_log_list_to_appointment_details_fragment, bundle)
                }else{
                    onClickAction()
                    val canAccessMedical = isAttorney || appointment.isMedical()
                    val bundle = bundleOf(
                        "appointment_id" to v.id,
                        "read_only" to !canAccessMedical
                    )
                    holder.itemView.findNavController().navigate(R.id.action_treatment_log_list_to_treatment_form_new2_fragment, bundle)
                }
            }, { v ->
                val bundle = bundleOf("appointment_id" to v.id)
                // The log button sends only the id, with no read-only flag.
                holder.itemView.findNavController().navigate(R.id.action_treatment_log_list_to_treatment_form_new1_fragment, bundle)
            })
        }
        // Branding is reapplied on each bind, so a recycled row never keeps colours from an
        // earlier one.
        holder.brandViews()

        // When the last item is bound and more remain, request the next results
        if (position == values.size - 1 && !allAppointmentsFetched) {
            // With 20 items, binding position 19 calls onFetchListener(19); it can fire again on
            // rebinds until setData passes true.
            onFetchListener(position)
        }
    }

    override fun getItemCount(): Int = values.size

    /**
     * Inner, so the holder can read isTreatmentLog from the adapter.
     */
    inner class ViewHolder(private val binding: FragmentAppointmentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(
            appointment: Appointment,
            locale: Locale,
            readOnly: Boolean,
            viewAppointmentListener: (Appointment) -> Unit,
            logTreatmentListener: (Appointment) -> Unit
        ) {
            binding.appointmentItemViewButton.setOnClickListener {
                viewAppointmentListener(appointment)
            }

            // The log button is only shown for editable items in the treatment log
            if (!readOnly && isTreatmentLog==true) {
                binding.appointmentItemLogButton.visibility = View.VISIBLE
                binding.appointmentItemLogButton.setOnClickListener {
                    logTreatmentListener(appointment)
                }
            } else {
                binding.appointmentItemLogButton.visibility = View.GONE
            }

            // Date and time come from the same appointmentDate and are formatted with the
            // adapter's locale.
            binding.appointmentItemDate.text = TreatmentHelper.getInstance()
                .formatDate(appointment.appointmentDate, locale, DateFormat.MEDIUM)

            binding.appointmentItemTime.text = TreatmentHelper.getInstance()
                .formatTime(appointment.appointmentDate, locale)

            binding.appointmentItemOfficeName.text = appointment.title
            setAppointmentAddressDrawables(appointment)

            binding.appointmentItemOfficeAddress.text = appointment.address
            // Tapping the address does nothing when the appointment has no address.
            binding.appointmentItemOfficeAddress.setOnClickListener {
                appointment.address?.let {
                    Router.openAddress(binding.appointmentItemOfficeAddress.context, it)
                }
            }

            // The label follows isTreatmentLog alone, whatever the readOnly value.
            if(isTreatmentLog == true){
                binding.appointmentItemViewButton.text = "View Logged Treatment"
            }else{
                binding.appointmentItemViewButton.text = "Log Treatment"
            }
        }

        fun brandViews() {
            val primaryColor = Branding.getInstance().primaryColor
            binding.appointmentItemViewButton.setTextColor(primaryColor)
            binding.appointmentItemLogButton.setBackgroundColor(primaryColor)
            Branding.getInstance().setTextViewDrawableColor(binding.appointmentItemDate)
            Branding.getInstance().setTextViewDrawableColor(binding.appointmentItemTime)
        }

        private fun setAppointmentAddressDrawables(appointment: Appointment) {
            var addressIcon: Drawable? = null

            // Virtual appointments get no icon. Passing null still clears any icon left on a
            // recycled row.
            if (!("virtual" == appointment.type)) {
                addressIcon = ResourcesCompat.getDrawable(
                    binding.root.resources,
                    R.drawable.icon_location,
                    null
                )
            }

            binding.appointmentItemOfficeAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(
                addressIcon,
                null,
                null,
                null
            )
            // Tinting runs after the drawable is set, so a newly added icon also gets the brand
            // colour.
            Branding.getInstance().setTextViewDrawableColor(binding.appointmentItemOfficeAddress)
        }
    }
}

/*
 * Lists appointments for the treatment screens. The owner calls setData with a page-grown list and
 * a flag saying whether every appointment is loaded. onBindViewHolder fills a row through
 * ViewHolder.setData. When the bound row is the last one and more remain, it calls
 * onPositionChanged so the owner can fetch the next page and call setData again. The view button
 * derives the read-only flag from the source list and the user's role, then picks the navigation
 * action that matches the list screen the row sits in.
 */
package com.calralia.casestatus.treatment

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
 * Rows of appointments (date, time, title, address). The view button opens the appointment's
 * details, read-only when [sourceIsReadOnly] or when the user may not edit it (a client may edit
 * medical appointments only). [onAppointmentViewed] runs on each view click; [onPositionChanged]
 * runs when the last row is shown while more appointments remain (paging).
 */
class AppointmentRecyclerViewAdapter(
    private val locale: Locale,
    private val isFirm: Boolean = false,
    private val isAttorney: Boolean = false,
    private val sourceIsReadOnly: Boolean = false,
    private val onAppointmentViewed: () -> Unit,
    private val onPositionChanged: (Int) -> Unit
) : RecyclerView.Adapter<AppointmentRecyclerViewAdapter.ViewHolder>() {

    private var values: List<Appointment> = emptyList()
    private var allAppointmentsFetched = false

    fun setData(appointments: List<Appointment>, allFetched: Boolean) {
        // Copies the list, so later changes to the caller's list do not reach the rows before the
        // next setData.
        values = appointments.toList()
        allAppointmentsFetched = allFetched
        // Redraws every row, including the last one, so a longer list reaches the paging check
        // again at its new end.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FragmentAppointmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(values[position])
        // With 20 rows and more on the server, binding row 19 calls onPositionChanged(19).
        // Rebinding that same row, for example after scrolling, calls it again, so the owner must
        // tolerate repeated calls for one position.
        if (position == values.size - 1 && !allAppointmentsFetched) {
            onPositionChanged(position)
        }
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(private val binding: FragmentAppointmentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(appointment: Appointment) {
            binding.appointmentItemDate.text = TreatmentHelper.getInstance()
                .formatDate(appointment.appointmentDate, locale, DateFormat.MEDIUM)
            binding.appointmentItemTime.text = TreatmentHelper.getInstance()
                .formatTime(appointment.appointmentDate, locale)
            binding.appointmentItemOfficeName.text = appointment.title
            binding.appointmentItemOfficeAddress.text = appointment.address
            val addressIcon = if (appointment.type == TreatmentViewModel.VIRTUAL) null
            else ResourcesCompat.getDrawable(binding.root.resources, R.drawable.icon_location, null)
            binding.appointmentItemOfficeAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(addressIcon, null, null, null)
            binding.appointmentItemOfficeAddress.setOnClickListener {
                appointment.address?.let { Router.openAddress(binding.root.context, it) }
            }
            // The log button is always hidden in this list.
            binding.appointmentItemLogButton.visibility = View.GONE

            binding.appointmentItemViewButton.setOnClickListener {
                onAppointmentViewed()
                // A client on a non-medical appointment gets read-only true and on a medical one
                // false. A firm user or attorney gets false. Any row from a read-only source is
                // read-only.
                val readOnly = sourceIsReadOnly || !(isFirm || isAttorney || appointment.isMedical)
                val bundle = bundleOf("appointment_id" to appointment.id, "read_only" to readOnly)
                // The action is chosen by the source list, not by readOnly, because it must be an
                // action of the list screen currently shown.
                val action = if (sourceIsReadOnly) {
                    R.id.action_appointment_list_read_only_fragment_to_appointment_details_fragment
                } else {
                    R.id.action_appointment_list_fragment_to_appointment_details_fragment
                }
                binding.root.findNavController().navigate(action, bundle)
            }

            // Brand colours are reapplied on every bind, so recycled rows never keep an older
            // tint.
            val primaryColor = Branding.getInstance().primaryColor
            binding.appointmentItemViewButton.setTextColor(primaryColor)
            Branding.getInstance().setTextViewDrawableColor(binding.appointmentItemDate)
            Branding.getInstance().setTextViewDrawableColor(binding.appointmentItemTime)
            Branding.getInstance().setTextViewDrawableColor(binding.appointmentItemOfficeAddress)
        }
    }
}

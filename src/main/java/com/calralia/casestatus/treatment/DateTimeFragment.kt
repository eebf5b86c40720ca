/*
 * Holds one selected date and time and keeps a form's date, hour, minute and meridiem fields in
 * step with it. setupViews wires the date field to a date dialog and the three time fields to a
 * 12-hour time dialog, then resets the value to noon. Each dialog callback rebuilds zonedDateTime
 * in the device's default zone and redraws through updateDateTimeViews. Subclasses may override
 * setupViews and read zonedDateTime.
 */
package com.calralia.casestatus.treatment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import android.widget.TimePicker
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FormDateTimeBinding
import com.calralia.casestatus.shared.BaseFragment
import java.text.DateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Locale

/**
 * Base Fragment to set views and functions for date and time setup.
 */
open class DateTimeFragment : BaseFragment() {
    /**
     * Starts at the current moment; setupViews then sets its time of day to 12:00.
     */
    protected var zonedDateTime: ZonedDateTime = ZonedDateTime.now()
    private var locale: Locale = Locale.US

    /**
     * Picker months are 0-based, so onDateSet adds 1: picking month 2, day 5 while 14:30 is set
     * gives March 5 at 14:30, with seconds and nanoseconds zeroed.
     */
    protected open fun setupViews(binding: FormDateTimeBinding) {

        // SETUP DATE VIEWS
        val onDateSet = { view: DatePicker, year: Int, month: Int, day: Int ->
            zonedDateTime = ZonedDateTime.of(
                year,
                month + 1,
                day,
                zonedDateTime.hour,
                zonedDateTime.minute,
                0,
                0,
                ZoneId.systemDefault()
            )
            updateDateTimeViews(binding, zonedDateTime)
        }

        // Opens on today's date from Calendar rather than on the selected date, whereas the time
        // dialog opens on the selected hour and minute.
        val showDatePicker = {
            val c = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                R.style.DialogTheme,
                onDateSet,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        binding.formDateTimeCalendar.setText(TreatmentHelper.getInstance().formatDate(zonedDateTime, locale, DateFormat.LONG))
        binding.formDateTimeCalendar.setOnClickListener { showDatePicker() }

        // SETUP TIME VIEWS

        val onTimeSet = { view: TimePicker, hour: Int, minute: Int ->
            zonedDateTime =
                ZonedDateTime.of(
                    zonedDateTime.year,
                    zonedDateTime.monthValue,
                    zonedDateTime.dayOfMonth,
                    hour,
                    minute,
                    0,
                    0,
                    ZoneId.systemDefault()
                )
            updateDateTimeViews(binding, zonedDateTime)
        }

        // The final false requests a 12-hour dialog, matching the AM/PM field.
        val showTimePicker = {
            TimePickerDialog(
                context,
                R.style.DialogTheme,
                onTimeSet,
                zonedDateTime.hour,
                zonedDateTime.minute,
                false
            ).show()
        }

        binding.formDateTimeHour.setOnClickListener { showTimePicker() }
        binding.formDateTimeMinute.setOnClickListener { showTimePicker() }
        binding.formDateTimeMeridiem.setOnClickListener { showTimePicker() }

        // Update to initial time of 12:00 PM
        zonedDateTime = ZonedDateTime.of(
            zonedDateTime.year,
            zonedDateTime.monthValue,
            zonedDateTime.dayOfMonth,
            12,
            0,
            0,
            0,
            ZoneId.systemDefault()
        )
        updateDateTimeViews(binding, zonedDateTime)
    }

    /**
     * Updates views to show date and time from zonedDateTime.
     */
    protected fun updateDateTimeViews(
        binding: FormDateTimeBinding,
        zonedDateTime: ZonedDateTime
    ) {
        // The parameter shadows the field, so this draws whatever value the caller passes.
        binding.formDateTimeCalendar.setText(TreatmentHelper.getInstance().formatDate(zonedDateTime, locale, DateFormat.LONG))

        // UPDATE TIME VIEWS

        val time = ZonedDateTime.ofInstant(zonedDateTime.toInstant(), ZoneId.systemDefault())

        // Converts 24-hour to 12-hour after shifting into the default zone: hour 0 gives 12, 13
        // gives 1, 12 stays 12.
        val hour = if (time.hour % 12 == 0) "12" else (time.hour % 12).toString()
        binding.formDateTimeHour.setText(hour)
        // Minutes are zero-padded, so 5 shows as 05.
        binding.formDateTimeMinute.setText(time.minute.toString().padStart(2, '0'))
        // Hours 0 to 11 are AM, so midnight shows as 12 AM and noon as 12 PM.
        binding.formDateTimeMeridiem.setText(if (time.hour < 12) "AM" else "PM")
    }
}

package com.calralia.casestatus.shared

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Date formats shown to the user. Reachable as `DataFormatter.instance` and
 * `DataFormatter.getInstance()`.
 */
class DataFormatter private constructor() {

    /** A due date in the device's language, e.g. "May 3, 2024". */
    fun dateDueFormatter(): DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault())

    /** A date with its time in the given locale, e.g. "May 3, 2024, 2:30 PM". */
    fun dateTimeFormatter(locale: Locale): DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(locale)

    companion object {
        @JvmField
        val instance = DataFormatter()

        @JvmStatic
        fun getInstance(): DataFormatter = instance
    }
}

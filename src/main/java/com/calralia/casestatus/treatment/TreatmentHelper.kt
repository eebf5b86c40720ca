package com.calralia.casestatus.treatment

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calralia.casestatus.R
import com.calralia.casestatus.databinding.FormTreatmentVisitBinding
import java.text.DateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale

/**
 * Formatting of appointment and treatment dates, and the five feelings (1 = much worse ..
 * 5 = much better) a client rates a treatment with. Reachable as `TreatmentHelper.instance` and
 * `TreatmentHelper.getInstance()`.
 */
class TreatmentHelper private constructor() {

    /** The date in [style] (a java.text.DateFormat style) of [locale]; "" without a date. */
    fun formatDate(date: ZonedDateTime?, locale: Locale, style: Int): String =
        date?.let { DateFormat.getDateInstance(style, locale).format(Date.from(it.toInstant())) } ?: ""

    /** The time of day, short, e.g. "3:00 PM"; "" without a date. */
    fun formatTime(date: ZonedDateTime?, locale: Locale): String =
        date?.let { DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date.from(it.toInstant())) } ?: ""

    /** The words for the rating, e.g. "Better"; "" for a rating outside 1..5. */
    fun getFeelingPhrase(rating: Int, context: Context): String =
        FEELING_PHRASES.getOrNull(rating - 1)?.let { context.getString(it) } ?: ""

    /** The coloured icon of the rating, or null for a rating outside 1..5. */
    fun getFeelingColorImage(rating: Int, context: Context): Drawable? =
        FEELING_IMAGES.getOrNull(rating - 1)?.let { ContextCompat.getDrawable(context, it) }

    /** Marks [selected] (the option for [rating]) as the chosen feeling of the visit form. */
    @Suppress("UNUSED_PARAMETER")
    fun onFeelingOptionClicked(context: Context, visit: FormTreatmentVisitBinding, selected: TextView, rating: Int) {
        listOf(
            visit.formTreatmentVisitFeeling1, visit.formTreatmentVisitFeeling2, visit.formTreatmentVisitFeeling3,
            visit.formTreatmentVisitFeeling4, visit.formTreatmentVisitFeeling5
        ).forEach { it.isSelected = it === selected }
    }

    companion object {
        private val FEELING_PHRASES = listOf(
            R.string.treatment_feeling_1, R.string.treatment_feeling_2, R.string.treatment_feeling_3,
            R.string.treatment_feeling_4, R.string.treatment_feeling_5
        )

        private val FEELING_IMAGES = listOf(
            R.drawable.icon_feeling_1, R.drawable.icon_feeling_2, R.drawable.icon_feeling_3,
            R.drawable.icon_feeling_4, R.drawable.icon_feeling_5
        )

        @JvmField
        val instance = TreatmentHelper()

        @JvmStatic
        fun getInstance(): TreatmentHelper = instance
    }
}

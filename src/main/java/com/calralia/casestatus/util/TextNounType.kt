package com.calralia.casestatus.util

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The text for a firm's own noun (e.g. its word for "appointment"): [clientTextRes] formatted with
 * [noun], or the default wording [textRes] when the firm has none.
 */
fun Fragment.setTextNounType(@StringRes textRes: Int, @StringRes clientTextRes: Int, noun: String?): String =
    if (noun.isNullOrBlank()) getString(textRes) else getString(clientTextRes, noun)

/** The same, with the fragment as first argument. */
@JvmName("setTextNounTypeOf")
fun setTextNounType(fragment: Fragment, @StringRes textRes: Int, @StringRes clientTextRes: Int, noun: String?): String =
    fragment.setTextNounType(textRes, clientTextRes, noun)

/** Shows the text for the firm's noun, as [Fragment.setTextNounType] picks it. */
fun TextView.setTextNounType(@StringRes textRes: Int, @StringRes clientTextRes: Int, noun: String?) {
    text = if (noun.isNullOrBlank()) context.getString(textRes) else context.getString(clientTextRes, noun)
}

/** The same, with the view as first argument. */
@JvmName("setTextNounTypeOn")
fun setTextNounType(view: TextView, @StringRes textRes: Int, @StringRes clientTextRes: Int, noun: String?) =
    view.setTextNounType(textRes, clientTextRes, noun)

package com.calralia.casestatus.util

import android.view.View
import android.widget.Toast
import com.calralia.casestatus.R

private const val DISABLED_ALPHA = 0.4f

/**
 * Wires a button that the firm can turn off (inbound messaging disabled for the case). Turned
 * off, the button is dimmed and a tap explains that the firm turned it off for this
 * [caseLabel]; otherwise a tap runs [action].
 */
fun View.setButtonEnabledStateAndOnClickAction(isDisabled: Boolean, caseLabel: String?, action: () -> Unit) {
    alpha = if (isDisabled) DISABLED_ALPHA else 1f
    setOnClickListener {
        if (isDisabled) {
            val label = caseLabel ?: context.getString(R.string.inbound_messaging_disabled_label)
            Toast.makeText(context, context.getString(R.string.inbound_messaging_disabled, label), Toast.LENGTH_LONG).show()
        } else {
            action()
        }
    }
}

/** The same, with the button as first argument. */
@JvmName("setButtonEnabledStateAndOnClickActionOf")
fun setButtonEnabledStateAndOnClickAction(button: View, isDisabled: Boolean, caseLabel: String?, action: () -> Unit) =
    button.setButtonEnabledStateAndOnClickAction(isDisabled, caseLabel, action)

package com.calralia.casestatus.util

import android.view.View

/**
 * Shows the view when [visible] is true, otherwise removes it from the layout (GONE).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

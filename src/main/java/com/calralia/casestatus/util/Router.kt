package com.calralia.casestatus.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.calralia.casestatus.R

/**
 * Opens places outside the app.
 */
object Router {

    /**
     * Opens a web address (a virtual appointment's link) in the browser, any other address in a
     * maps app.
     */
    fun openAddress(context: Context, address: String) {
        val uri = if (address.startsWith("http://") || address.startsWith("https://")) {
            Uri.parse(address)
        } else {
            Uri.parse("geo:0,0?q=" + Uri.encode(address))
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.router_no_app), Toast.LENGTH_LONG).show()
        }
    }
}

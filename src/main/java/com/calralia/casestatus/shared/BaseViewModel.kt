package com.calralia.casestatus.shared

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import timber.log.Timber

/**
 * Base of the app's view models: a message for the user and an error for the log.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Shows the message as a toast. Callers may be on any thread, so it is shown on the main one.
     */
    fun showMessage(message: String) {
        val application = getApplication<Application>()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, message, Toast.LENGTH_LONG).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(application, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun logError(message: String) {
        Timber.e(message)
    }
}

/*
 * Supplies a ViewModelProvider factory that builds only MessageViewModel, wiring it to the
 * application and ApiManager.getManager.
 */
package com.calralia.casestatus.messages

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.messages.ui.MessageViewModel
import com.calralia.casestatus.networking.ApiManager

/** Builds the message screens' view model; pass the activity so that its screens share one. */
object Injection {

    /**
     * The factory does not share instances itself. Sharing comes from the caller using the
     * activity as the ViewModelStoreOwner.
     */
    fun provideViewModelFactory(activity: FragmentActivity): ViewModelProvider.Factory {
        val application = activity.application
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // isAssignableFrom also accepts a supertype of MessageViewModel. Any other class
                // fails with an exception naming it.
                if (modelClass.isAssignableFrom(MessageViewModel::class.java)) {
                    return MessageViewModel(application, ApiManager.getManager(application)) as T
                }
                throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
            }
        }
    }
}

package com.calralia.casestatus.client

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.callbacks.MessageCallback
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.calralia.casestatus.shared.BaseViewModel
import com.calralia.casestatus.shared.Branding

/**
 * The signed-in client with the firm and cases, for the client case list.
 */
class ClientViewModel(application: Application) : BaseViewModel(application) {

    private val client = MutableLiveData<Client?>()

    fun getClient(): LiveData<Client?> = client

    /** Loads the client; the firm's branding is applied before the client is posted. */
    fun fetchClient(userId: String) {
        ApiManager.getManager(getApplication()).getClient(userId, object : ResourceCallback<Client> {
            override fun onSuccess(resourceObject: Client) {
                resourceObject.firm?.customBranding?.let { Branding.getInstance().configureBranding(it) }
                client.value = resourceObject
            }

            override fun onFailure(errorMessage: String) {
                logError(errorMessage)
                showMessage(errorMessage)
            }
        })
    }

    /** Asks the firm to give the client access to the cases. */
    fun postClientWaiting(firmId: String) {
        ApiManager.getManager(getApplication()).postClientWaiting(firmId, object : MessageCallback {
            override fun onSuccess(message: String) {
            }

            override fun onFailure(errorMessage: String) {
                logError(errorMessage)
                showMessage(errorMessage)
            }
        })
    }
}

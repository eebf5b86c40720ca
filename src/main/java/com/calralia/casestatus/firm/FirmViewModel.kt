package com.calralia.casestatus.firm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.models.UserChild
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.calralia.casestatus.shared.BaseViewModel

/**
 * The signed-in user's entries at firms (one per firm and role), and the client record behind a
 * client entry.
 */
class FirmViewModel(application: Application) : BaseViewModel(application) {

    val userChildren = MutableLiveData<List<UserChild>>()
    /** Becomes true when the entries could not be loaded (e.g. the session is no longer valid). */
    val failedToRetrieveChildren = MutableLiveData<Boolean>()
    val client = MutableLiveData<Client>()

    fun fetchUserChildren() {
        ApiManager.getManager(getApplication()).getUserChildren(object : ResourceCallback<List<UserChild>> {
            override fun onSuccess(resourceObject: List<UserChild>) {
                userChildren.postValue(resourceObject)
            }

            override fun onFailure(errorMessage: String) {
                logError(errorMessage)
                failedToRetrieveChildren.postValue(true)
            }
        })
    }

    fun fetchClient(userId: String) {
        ApiManager.getManager(getApplication()).getClient(userId, object : ResourceCallback<Client> {
            override fun onSuccess(resourceObject: Client) {
                client.postValue(resourceObject)
            }

            override fun onFailure(errorMessage: String) {
                logError(errorMessage)
            }
        })
    }

    /** Saves the client's set fields (the device data). */
    fun patchClient(client: Client) {
        ApiManager.getManager(getApplication()).patchClient(client, object : ResourceCallback<Client> {
            override fun onSuccess(resourceObject: Client) {
            }

            override fun onFailure(errorMessage: String) {
                logError(errorMessage)
            }
        })
    }
}

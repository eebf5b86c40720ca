package com.calralia.casestatus.networking.callbacks

/** Result of a server call that answers with a resource. Called on the main thread. */
interface ResourceCallback<in T> {
    fun onSuccess(resourceObject: T)
    fun onFailure(errorMessage: String)
}

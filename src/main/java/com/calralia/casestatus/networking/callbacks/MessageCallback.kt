package com.calralia.casestatus.networking.callbacks

/** Result of a server call that answers with a text. Called on the main thread. */
interface MessageCallback {
    fun onSuccess(message: String)
    fun onFailure(errorMessage: String)
}

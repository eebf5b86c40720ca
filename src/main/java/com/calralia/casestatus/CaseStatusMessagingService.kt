package com.calralia.casestatus

import com.calralia.casestatus.status.NewStatusEvent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * Receives the app's pushes. A push about a case (its data holds `case_id`) is handed to
 * [NewStatusEvent], so an open case screen refetches that case.
 */
class CaseStatusMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        Timber.d("Push received: %s", data)
        if (data.containsKey("case_id")) {
            NewStatusEvent.serviceEvent.postValue(data)
        }
    }
}

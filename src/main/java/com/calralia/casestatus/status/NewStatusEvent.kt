package com.calralia.casestatus.status

import androidx.lifecycle.MutableLiveData

/**
 * Carries the data of a "new status" push (for example `case_id`) from
 * [com.calralia.casestatus.CaseStatusMessagingService] to the screen that shows the case.
 */
object NewStatusEvent {
    val serviceEvent = MutableLiveData<Map<String, String>?>()
}

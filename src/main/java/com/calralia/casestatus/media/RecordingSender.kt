package com.calralia.casestatus.media

import android.app.Activity
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import java.io.File

/** Intent extra with the id of the case a recording answers (set by MessageListFragment). */
const val EXTRA_CASE_ID = "THE_CASE"

/** Sends [file] as a message with the text [content] in the case this recorder was opened for. */
fun Activity.sendRecording(file: File, content: String, callback: ResourceCallback<Message>) {
    val caseId = intent.getStringExtra(EXTRA_CASE_ID)
    if (caseId == null || !file.exists()) {
        callback.onFailure(ApiManager.GENERIC_ERROR)
        return
    }
    val message = Message().apply { this.content = content }
    ApiManager.getManager(this).postMessage(caseId, message, listOf(file), callback)
}

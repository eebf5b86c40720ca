package com.calralia.casestatus.shared

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.models.Assignee
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.ChecklistItem
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.callbacks.MessageCallback
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import java.time.ZonedDateTime

/**
 * The case a case screen shows (scoped to its activity, shared by its tabs): the case with its
 * type, statuses and people, and its checklist.
 */
class CaseViewModel(application: Application) : BaseViewModel(application) {

    private val _case = MutableLiveData<Case>()
    val case: LiveData<Case> = _case

    /** True while the case is being fetched. */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _checklistItems = MutableLiveData<List<ChecklistItem>>()
    val checklistItems: LiveData<List<ChecklistItem>> = _checklistItems

    /** Whether the signed-in user is a client. Readable as `isClientUser` and `isClientUser()`. */
    @get:JvmName("isClientUserValue")
    val isClientUser: Boolean
        get() = "client".equals(TokenManager.getManager().getUserType(getApplication()), ignoreCase = true)

    fun isClientUser(): Boolean = isClientUser

    /** Whether the case keeps a treatment log. */
    fun isTreatmentAvailable(): Boolean = case.value?.caseSettings?.treatmentLog == true

    /**
     * The number of the stage at which the client is asked for a score: the last stage of the
     * case's type (the server names no other), or null without stages.
     */
    fun npsStage(): Int? = case.value?.caseType?.caseStatuses?.mapNotNull { it.number }?.maxOrNull()

    fun fetchCase(caseId: String) {
        _loading.value = true
        api().getCase(caseId, object : ResourceCallback<Case> {
            override fun onSuccess(resourceObject: Case) {
                _loading.value = false
                _case.value = resourceObject
            }

            override fun onFailure(errorMessage: String) {
                _loading.value = false
                showMessage(errorMessage)
            }
        })
    }

    /**
     * Saves the case's status. The server's answer replaces the case; on failure the case is
     * fetched again, since the caller may have changed it in place.
     */
    fun patchCase(case: Case) {
        api().patchCase(case, object : ResourceCallback<Case> {
            override fun onSuccess(resourceObject: Case) {
                _case.value = resourceObject
            }

            override fun onFailure(errorMessage: String) {
                showMessage(errorMessage)
                case.id?.let { fetchCase(it) }
            }
        })
    }

    fun fetchChecklist(caseId: String) {
        api().getChecklistItems(caseId, object : ResourceCallback<List<ChecklistItem>> {
            override fun onSuccess(resourceObject: List<ChecklistItem>) {
                _checklistItems.value = resourceObject
            }

            override fun onFailure(errorMessage: String) = showMessage(errorMessage)
        })
    }

    /** Marks the item complete on the server, then reloads the checklist of the current case. */
    fun completeChecklistItem(item: ChecklistItem) {
        item.isChecked = true
        api().patchChecklistItem(item, object : ResourceCallback<ChecklistItem> {
            override fun onSuccess(resourceObject: ChecklistItem) {
                case.value?.id?.let { fetchChecklist(it) }
            }

            override fun onFailure(errorMessage: String) {
                showMessage(errorMessage)
                case.value?.id?.let { fetchChecklist(it) }
            }
        })
    }

    /**
     * Fetches the content of [items] in [language] (a tag such as "es") into their
     * translatedContent; [onDone] runs once every item has answered (a failed one keeps its text).
     */
    fun translateChecklist(items: List<TranslatableChecklistItem>, language: String, onDone: () -> Unit) {
        var waiting = items.size
        if (waiting == 0) onDone()
        items.forEach { item ->
            api().translateChecklistItem(item.checklistItem.id ?: "", language, object : ResourceCallback<String> {
                override fun onSuccess(resourceObject: String) {
                    item.translatedContent = resourceObject
                    if (--waiting == 0) onDone()
                }

                override fun onFailure(errorMessage: String) {
                    logError(errorMessage)
                    if (--waiting == 0) onDone()
                }
            })
        }
    }

    /** Posts the client's satisfaction score ("0" to "10") for the current case. */
    fun postNpsScore(score: String) {
        val caseId = case.value?.id ?: return
        api().postNpsScore(caseId, score, object : MessageCallback {
            override fun onSuccess(message: String) {
            }

            override fun onFailure(errorMessage: String) = showMessage(errorMessage)
        })
    }

    private fun api() = ApiManager.getManager(getApplication())

    /**
     * A checklist item whose content can be shown in the user's language: [content] is the
     * translation while [showTranslation] is on and one is known, else the original.
     */
    class TranslatableChecklistItem(val checklistItem: ChecklistItem) {
        var translatedContent: String? = null
        var showTranslation = false

        val completedDate: ZonedDateTime?
            get() = checklistItem.completedDate

        val content: String?
            get() = translatedContent?.takeIf { showTranslation } ?: checklistItem.content

        val dueDate: ZonedDateTime?
            get() = checklistItem.dueDate

        val assignees: List<Assignee>
            get() = checklistItem.assignees
    }
}

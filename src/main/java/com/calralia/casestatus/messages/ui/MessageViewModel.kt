/*
 * Holds the paging and screen state for a case's messages and documents. setCase and the two
 * search methods write Query values into state flows, and each non-null query starts a fresh Pager
 * over ServerPagingSource, cached in the view model scope, so a new case or search replaces the
 * list. The message flow is also combined with locally pending sends and a map of translations, so
 * posting or toggling a translation updates the emitted items without a server round trip.
 * ApiManager callbacks update those flows and invalidate the latest sources so that the lists
 * reload.
 */
package com.calralia.casestatus.messages.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.messages.model.Attachment
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.networking.ApiManager
import com.calralia.casestatus.networking.ServerPagingSource
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.calralia.casestatus.shared.BaseViewModel
import com.calralia.casestatus.util.FeatureFlags
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import java.io.File
import java.time.ZonedDateTime
import java.util.Locale

/**
 * The messages and documents of the case shown by the host activity (created through
 * [com.calralia.casestatus.messages.Injection], one per activity).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MessageViewModel(application: Application, private val apiManager: ApiManager) : BaseViewModel(application) {

    /**
     * MessageTabState carries nothing, while DocumentTabState carries the filters, so the observed
     * value also tells which tab is showing.
     */
    sealed class MessageViewState {
        object MessageTabState : MessageViewState()

        /** The document list's filters: media type, author ("myself" / others), and grid or list. */
        data class DocumentTabState(
            val isPhotoChecked: Boolean = true,
            val isVideoChecked: Boolean = true,
            val isAudioChecked: Boolean = true,
            val isFileChecked: Boolean = true,
            val isAuthorMyselfChecked: Boolean = true,
            val isAuthorOtherChecked: Boolean = true,
            val isGrid: Boolean = false
        ) : MessageViewState()
    }

    /** A message's translation: its text once fetched, whether it is shown, and whether it is on its way. */
    private class Translation(val content: String?, val isEnabled: Boolean, val isWaiting: Boolean)

    /**
     * search is null when there is no search text, never blank.
     */
    private data class Query(val caseId: String, val search: String?)

    private val _messageViewState = MutableLiveData<MessageViewState>(MessageViewState.MessageTabState)
    val messageViewState: LiveData<MessageViewState> = _messageViewState

    /** The document filters, kept while the message tab is showing. */
    var documentTabState = MessageViewState.DocumentTabState()
        private set

    /** Set when a message was sent; the next message list reads and clears it. */
    private var isMessageNew = false

    /**
     * Null until setCase, so the pagers do not start before a case is known.
     */
    private val messageQuery = MutableStateFlow<Query?>(null)
    private val documentQuery = MutableStateFlow<Query?>(null)
    private val pendingMessages = MutableStateFlow<List<Message>>(emptyList())
    private val translations = MutableStateFlow<Map<String, Translation>>(emptyMap())
    /**
     * The latest source created by each pager; invalidating it makes that pager load again from
     * the first page.
     */
    private var messageSource: ServerPagingSource<Message>? = null
    private var documentSource: ServerPagingSource<Message>? = null
    /**
     * Counter for local ids of pending messages; it only ever grows.
     */
    private var pendingCount = 0

    /**
     * flatMapLatest drops the old pager whenever the query changes, and cachedIn lets a re-created
     * view collect again without reloading.
     */
    private val pagedMessages = messageQuery.filterNotNull().flatMapLatest { query ->
        Pager(pagingConfig()) {
            ServerPagingSource<Message>(PAGE_SIZE) { page, callback ->
                apiManager.getMessages(query.caseId, page, PAGE_SIZE, query.search, false, callback)
            }.also { messageSource = it }
        }.flow
    }.cachedIn(viewModelScope)

    /** The case's messages, newest first; messages still being sent come first. */
    val messages: Flow<PagingData<MessageAdapter.Item>> =
        combine(pagedMessages, pendingMessages, translations) { paging, pending, translated ->
            var items = paging.map { item(it, translated) }
            // Each pending message goes in front of everything else. With pending [A, B], the list
            // starts B, A, followed by the server's pages, so the newest stays first.
            pending.forEach { items = items.insertHeaderItem(item = item(it, translated)) }
            items
        }

    /** The case's messages that carry a file, newest first. */
    val documents: Flow<PagingData<Message>> = documentQuery.filterNotNull().flatMapLatest { query ->
        Pager(pagingConfig()) {
            ServerPagingSource<Message>(PAGE_SIZE) { page, callback ->
                apiManager.getMessages(query.caseId, page, PAGE_SIZE, query.search, true, callback)
            }.also { documentSource = it }
        }.flow
    }.cachedIn(viewModelScope)

    /**
     * The message query is preferred; setCase writes both, so the two normally agree.
     */
    private val caseId: String?
        get() = messageQuery.value?.caseId ?: documentQuery.value?.caseId

    fun setCase(caseId: String?) {
        if (caseId == null) return
        // A different case resets the search to none; the same case again leaves the query and its
        // search as they are.
        if (messageQuery.value?.caseId != caseId) messageQuery.value = Query(caseId, null)
        if (documentQuery.value?.caseId != caseId) documentQuery.value = Query(caseId, null)
    }

    fun searchMessages(text: String?) {
        val query = messageQuery.value ?: return
        // Example: "  tax " becomes "tax" and "   " becomes null, so clearing the box returns to
        // the unfiltered list; an unchanged search does not restart paging.
        val search = text?.trim()?.ifEmpty { null }
        if (query.search != search) messageQuery.value = query.copy(search = search)
    }

    fun searchDocuments(text: String?) {
        val query = documentQuery.value ?: return
        val search = text?.trim()?.ifEmpty { null }
        if (query.search != search) documentQuery.value = query.copy(search = search)
    }

    fun showMessageTab() {
        _messageViewState.value = MessageViewState.MessageTabState
    }

    /**
     * Publishes the stored filters, so leaving the documents and coming back keeps them.
     */
    fun showDocumentTab() {
        _messageViewState.value = documentTabState
    }

    /** Keeps the filters; the document list sees them at once when it is showing. */
    fun updateDocumentTabState(state: MessageViewState.DocumentTabState) {
        documentTabState = state
        if (_messageViewState.value is MessageViewState.DocumentTabState) {
            _messageViewState.value = state
        }
    }

    /**
     * Returns the flag and clears it in one step, so only the first caller after a send sees true.
     */
    fun consumeMessageNew(): Boolean = isMessageNew.also { isMessageNew = false }

    /**
     * Posts the message with its files to the current case. Until the server has stored it, the
     * message is listed first and shown as sending; then the lists are fetched again.
     */
    fun postMessageData(message: Message, files: List<File>) {
        // Without a case, nothing is sent and the generic error is shown.
        val caseId = caseId ?: return showMessage(ApiManager.GENERIC_ERROR)
        val context = getApplication<Application>()
        // A local id such as "sending-3" keys the pending row and any translation until the
        // server's copy replaces it.
        message.id = "sending-${++pendingCount}"
        message.type = MessageAdapter.MESSAGE_TYPE
        message.senderId = TokenManager.getManager().getUserId(context)
        message.senderType = TokenManager.getManager().getUserType(context)
        message.sentAt = ZonedDateTime.now()
        // Only the first file's name is shown on the pending row.
        files.firstOrNull()?.let { file -> message.attachment = Attachment().apply { fileName = file.name } }
        message.setSendingState()
        // The list is replaced rather than mutated, so the StateFlow emits and combine rebuilds
        // the messages.
        pendingMessages.value = pendingMessages.value + message
        isMessageNew = true

        apiManager.postMessage(caseId, message, files, object : ResourceCallback<Message> {
            override fun onSuccess(resourceObject: Message) {
                // The pending row is removed and both sources are invalidated, so the stored copy
                // loads into messages and documents.
                pendingMessages.value = pendingMessages.value - message
                messageSource?.invalidate()
                documentSource?.invalidate()
            }

            override fun onFailure(errorMessage: String) {
                // On failure the pending row is dropped, nothing is resent, and the error is
                // shown.
                pendingMessages.value = pendingMessages.value - message
                showMessage(errorMessage)
            }
        })
    }

    /**
     * Shows or hides the message's translation into the device language. The first time, it is
     * fetched from the server while the row shows that it is waiting.
     */
    fun toggleMessageTranslation(message: Message) {
        // A message without an id cannot be translated.
        val id = message.id ?: return
        val current = translations.value[id]
        when {
            // Taps while a request is in flight are ignored, so at most one request runs per
            // message.
            current?.isWaiting == true -> return
            // Once fetched, a translation is only switched on or off, with no further request.
            current?.content != null -> translations.value =
                translations.value + (id to Translation(current.content, !current.isEnabled, false))
            else -> {
                // The message is marked as waiting before the request goes out, so its row shows
                // the spinner.
                translations.value = translations.value + (id to Translation(null, false, true))
                apiManager.translateMessage(id, Locale.getDefault().language, object : ResourceCallback<String> {
                    override fun onSuccess(resourceObject: String) {
                        // A freshly fetched translation is shown straight away.
                        translations.value = translations.value + (id to Translation(resourceObject, true, false))
                    }

                    override fun onFailure(errorMessage: String) {
                        // Removing the entry lets the next tap try again.
                        translations.value = translations.value - id
                        showMessage(errorMessage)
                    }
                })
            }
        }
    }

    private fun item(message: Message, translated: Map<String, Translation>): MessageAdapter.Item {
        // A message without an id, or never translated, gets no translated text and is neither
        // enabled nor waiting.
        val translation = message.id?.let { translated[it] }
        return MessageAdapter.Item(
            message,
            translation?.content,
            translation?.isEnabled ?: false,
            FeatureFlags.isTranslationLanguageSelectionEnabled(),
            translation?.isWaiting ?: false
        )
    }

    /**
     * Placeholders are off, so the list holds only loaded items; each load, the first included,
     * fetches 20.
     */
    private fun pagingConfig() = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)


    companion object {
        const val PAGE_SIZE = 20
    }
}

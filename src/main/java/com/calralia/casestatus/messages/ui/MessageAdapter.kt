/*
 * Feeds paged Item rows into a RecyclerView, each one a Message plus its translation state. The
 * view type comes from Message.getMessageType with this adapter's user id and type, and positions
 * not yet loaded get Placeholder. On bind, the sender is looked up in the case lists stored by
 * setData and handed to the holder with the firm and the callbacks. Until setData runs, the person
 * and firm passed to bind are null. DiffUtil matches rows by id; a translation change can produce
 * the row id as a payload, which makes the holder rotate its card before the full rebind.
 */
package com.calralia.casestatus.messages.ui

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.calralia.casestatus.messages.model.Attachment
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.models.Attorney
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Client
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.models.Paralegal
import com.calralia.casestatus.models.Person

class MessageAdapter(
    private val userId: String,
    private val userType: String,
    private val trackMessageAction: () -> Unit,
    private val trackAutomatedMessageAction: () -> Unit,
    private var isMessageNew: Boolean,
    private val toggleMessageTranslation: (message: Message) -> Unit,
    private val trackViewedFile: () -> Unit,
    private val recordAndSendAudio: () -> Unit,
    private val recordAndSendVideo: () -> Unit
) : PagingDataAdapter<MessageAdapter.Item, MessageViewHolder>(MessageComparator) {
    companion object {
        /**
         * Adapter position checked for newly sent messages.
         */
        const val LAST_MESSAGE = 0
        /**
         * Compared exactly against Item.type, with no lowercasing, unlike getMessageType.
         */
        const val MESSAGE_TYPE = "message"

        private val MessageComparator = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Attachment, type and sender are not compared, so a change in only those fields
                // does not rebind the row.
                return oldItem.content == newItem.content
                        && oldItem.translatedContent == newItem.translatedContent
                        && oldItem.isTranslationEnabled == newItem.isTranslationEnabled
                        && oldItem.isTranslationFeatureEnabled == newItem.isTranslationFeatureEnabled
                        && oldItem.isWaitingForTranslation == newItem.isWaitingForTranslation
            }

            override fun getChangePayload(oldItem: Item, newItem: Item): String? {
                val isTranslationEnabledChanged = oldItem.isTranslationEnabled != newItem.isTranslationEnabled

                val isWaitingForTranslationChanged = oldItem.isWaitingForTranslation != newItem.isWaitingForTranslation

                // Example: if waiting goes from true to false, the id is returned whatever the
                // enabled flag is. If enabled goes from false to true while the new item is still
                // waiting, null is returned and the row gets a plain rebind with no rotation.
                return if (!newItem.isWaitingForTranslation && (isTranslationEnabledChanged || isWaitingForTranslationChanged)) {
                    newItem.id
                } else null
            }
        }
    }

    /**
     * These stay null until setData; getPerson then finds nobody.
     */
    private var attorneys: List<Attorney>? = null
    private var paralegals: List<Paralegal>? = null
    private var clients: List<Client>? = null
    private var firm: Firm? = null

    override fun getItemViewType(position: Int): Int {
        // getItem yields null for positions that are not loaded yet.
        val item = getItem(position)
            ?: return MessageType.Placeholder.type

        return item.message.getMessageType(userId, userType).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder.create(parent, viewType)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // A null senderId or senderType, or no match in the case lists, gives a null person.
            val person = getPerson(item.senderId, item.senderType)
            holder.bind(
                item,
                firm,
                person,
                userType,
                toggleMessageTranslation,
                trackViewedFile,
                recordAndSendAudio,
                recordAndSendVideo
            )

            // Fires once, on the first bind of position 0 while isMessageNew is true. Any type
            // other than MESSAGE_TYPE, null included, counts as automated.
            if (position == LAST_MESSAGE && isMessageNew) {
                // Cleared before the tracking call, so rebinding position 0 later does not fire
                // again; only the constructor can make it true.
                isMessageNew = false
                if (item.type != MESSAGE_TYPE) {
                    trackAutomatedMessageAction()
                } else {
                    trackMessageAction()
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: MessageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        if (item != null) {
            // The id is only present when getChangePayload returned it. Otherwise, including with
            // empty payloads, the row just gets the full bind below.
            if (payloads.contains<Any?>(item.id)) {
                holder.rotateCard()
            }
        }

        // The full bind always runs after the optional rotation, so the holder shows the new
        // content either way.
        onBindViewHolder(holder, position)
    }

    /**
     * Only the references are replaced, and no change is notified; rows already on screen keep
     * their old person and firm until they are bound again.
     */
    fun setData(case: Case) {
        attorneys = case.attorneys
        paralegals = case.paralegals
        clients = case.clients
        firm = case.firm
    }

    /**
     * senderType must match exactly, while ids match ignoring case; the first matching entry wins,
     * and any other sender type gives null.
     */
    private fun getPerson(id: String?, senderType: String?): Person? {
        if (id == null || senderType == null) {
            return null
        }

        return when (senderType) {
            "client" -> {
                clients?.find {
                    id.equals(
                        it.id,
                        true
                    )
                }
            }
            "attorney" -> {
                attorneys?.find {
                    id.equals(
                        it.id,
                        true
                    )
                }
            }
            "paralegal" -> {
                paralegals?.find {
                    id.equals(
                        it.id,
                        true
                    )
                }
            }
            else -> null
        }
    }

    /**
     * The translation fields come from outside the Message; the delegating getters below read the
     * wrapped message on every access.
     */
    class Item(
        val message: Message,
        val translatedContent: String?,
        val isTranslationEnabled: Boolean,
        val isTranslationFeatureEnabled: Boolean,
        val isWaitingForTranslation: Boolean
    ) {
        val id get() = message.id
        val attachment get() = message.attachment
        val content get() = message.content
        val type get() = message.type
        val senderId get() = message.senderId
        val senderType get() = message.senderType
    }

}

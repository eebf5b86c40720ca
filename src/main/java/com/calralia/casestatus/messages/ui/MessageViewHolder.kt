/*
 * Turns one message into a row whose layout depends on its MessageType. create inflates the layout
 * for a view type, and bind fills it in. Every row gets its text, an optional file link and a
 * timestamp, then a branch per type fills the parts only that layout has, such as the sender name
 * and avatar, the status stripe, the signature link or the recording buttons. All view writes use
 * safe calls because each layout holds only some of the views. File and signature taps open an
 * ACTION_VIEW intent, and recording buttons call back into the list.
 */
package com.calralia.casestatus.messages.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calralia.casestatus.R
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.models.Firm
import com.calralia.casestatus.models.Person
import com.calralia.casestatus.shared.Branding
import com.calralia.casestatus.shared.CircleTransform
import com.calralia.casestatus.shared.DataFormatter
import com.squareup.picasso.Picasso
import timber.log.Timber
import java.time.ZoneId
import java.util.Locale

/**
 * One row of the message list. The row layout follows the view type (see [create]); views a
 * layout lacks stay null.
 */
class MessageViewHolder(view: View, private val messageType: MessageType) : RecyclerView.ViewHolder(view) {

    private val messageCard: View? = view.findViewById(R.id.message_card)
    private val messageLayout: View? = view.findViewById(R.id.message_layout)
    private val messageContent: TextView? = view.findViewById(R.id.message_content)
    private val messageFullName: TextView? = view.findViewById(R.id.message_full_name)
    private val messageTimestamp: TextView? = view.findViewById(R.id.message_timestamp)
    private val profileImage: ImageView? = view.findViewById(R.id.message_profile_image)
    private val progressBar: ProgressBar? = view.findViewById(R.id.message_progress_bar)
    private val translateButton: ImageView? = view.findViewById(R.id.message_translate_button)
    private val statusTitle: TextView? = view.findViewById(R.id.message_status_title)
    private val statusColor: View? = view.findViewById(R.id.message_status_color)
    private val checklistTitle: TextView? = view.findViewById(R.id.message_checklist_title)
    private val checklistCheckbox: CheckBox? = view.findViewById(R.id.message_checklist_checkbox)
    private val signatureTitle: TextView? = view.findViewById(R.id.message_signature_title)
    private val signatureButton: Button? = view.findViewById(R.id.message_signature_button)
    private val recordAudioButton: Button? = view.findViewById(R.id.message_record_audio_button)
    private val recordVideoButton: Button? = view.findViewById(R.id.message_record_video_button)

    /**
     * Holders are recycled, so anything set conditionally (text, visibility, click listeners) is
     * set on both paths, or a row would keep the previous message's values.
     */
    fun bind(
        item: MessageAdapter.Item,
        firm: Firm?,
        person: Person?,
        userType: String,
        toggleMessageTranslation: (message: Message) -> Unit,
        trackViewedFile: () -> Unit,
        recordAndSendAudio: () -> Unit,
        recordAndSendVideo: () -> Unit
    ) {
        val message = item.message
        val context = itemView.context

        // A translated text replaces the original only while its translation is switched on.
        val content = if (item.isTranslationEnabled && item.translatedContent != null) {
            item.translatedContent
        } else {
            message.content
        }
        // A null text becomes an empty string, so a recycled row never shows the previous
        // message's text.
        messageContent?.text = content ?: ""

        // A message with a file shows the file name under its text; tapping opens the file.
        val fileUrl = message.attachment?.url
        if (fileUrl != null) {
            // Example: the content "See attached" with the file "scan.pdf" shows as two lines.
            // Blank content leaves only the name, and a missing name shows the URL itself.
            messageContent?.text = listOfNotNull(content?.takeIf { it.isNotBlank() }, message.attachment?.fileName ?: fileUrl)
                .joinToString("\n")
            messageContent?.setOnClickListener {
                trackViewedFile()
                openLink(fileUrl)
            }
        } else {
            messageContent?.setOnClickListener(null)
        }

        messageTimestamp?.text = formatTimestamp(message, firm)

        when (messageType) {
            MessageType.Incoming -> {
                // Both first and last name are needed for the full name; otherwise the message's
                // senderName is used, or an empty string.
                messageFullName?.text = if (person?.firstName != null && person.lastName != null) {
                    "${person.firstName} ${person.lastName}"
                } else {
                    message.senderName ?: ""
                }
                val imageUrl = person?.profilePicture?.url
                if (imageUrl != null && profileImage != null) {
                    profileImage.visibility = View.VISIBLE
                    // The avatar is loaded at 100×100 through CircleTransform. Without a URL the
                    // image is hidden rather than left showing a recycled avatar.
                    Picasso.get().load(imageUrl).resize(100, 100).transform(CircleTransform()).into(profileImage)
                } else {
                    profileImage?.visibility = View.GONE
                }
                // The translate button shows only when the feature flag is on and there is
                // original text to translate.
                translateButton?.visibility = if (item.isTranslationFeatureEnabled && !message.content.isNullOrBlank()) View.VISIBLE else View.GONE
                translateButton?.setOnClickListener { toggleMessageTranslation(message) }
                // The spinner shows while a translation request for this message is pending.
                progressBar?.visibility = if (item.isWaitingForTranslation) View.VISIBLE else View.GONE
            }
            MessageType.Outgoing -> {
                // Outgoing bubbles take the branding's primary colour.
                messageLayout?.setBackgroundColor(Branding.getInstance().primaryColor)
                progressBar?.visibility = if (message.isCurrentlySending()) View.VISIBLE else View.GONE
            }
            MessageType.Status -> setStatus(R.string.messages_status_updated, statusColor(message.statusNumber))
            MessageType.OnHold -> setStatus(R.string.messages_status_hold_on, R.color.primaryRed)
            MessageType.OffHold -> setStatus(R.string.messages_status_hold_off, R.color.primaryBlue)
            MessageType.Closed -> setStatus(R.string.messages_status_closed, R.color.primaryGreen)
            MessageType.ChecklistItem -> {
                // The checkbox is always shown ticked and cannot be changed, since the row records
                // a completed item.
                checklistTitle?.text = context.getString(R.string.messages_checklist_item_completed_by)
                checklistCheckbox?.isChecked = true
                checklistCheckbox?.isEnabled = false
            }
            MessageType.SignatureRequested, MessageType.DocumentRatified -> {
                val isSigned = messageType == MessageType.DocumentRatified
                signatureTitle?.text = context.getString(
                    if (isSigned) R.string.messages_signature_signed else R.string.messages_signature_requested
                )
                signatureButton?.text = context.getString(
                    if (isSigned) R.string.messages_signature_button_view else R.string.messages_signature_button_sign
                )
                // A signed-document link is preferred over the attachment URL. With neither, the
                // button is hidden and a click does nothing.
                val link = message.signedDocumentLink ?: message.attachment?.url
                signatureButton?.visibility = if (link != null) View.VISIBLE else View.GONE
                signatureButton?.setOnClickListener { openLink(link) }
            }
            MessageType.AudioRequest, MessageType.VideoRequest, MessageType.AudioOrVideoRequest -> {
                // Only clients answer a recording request.
                val isClient = userType.equals("client", true)
                // AudioRequest shows only the audio button, VideoRequest only the video button,
                // and AudioOrVideoRequest both; non-clients see neither.
                recordAudioButton?.visibility =
                    if (isClient && messageType != MessageType.VideoRequest) View.VISIBLE else View.GONE
                recordVideoButton?.visibility =
                    if (isClient && messageType != MessageType.AudioRequest) View.VISIBLE else View.GONE
                recordAudioButton?.setOnClickListener { recordAndSendAudio() }
                recordVideoButton?.setOnClickListener { recordAndSendVideo() }
            }
            // Placeholder rows have nothing beyond the shared fields.
            MessageType.Placeholder -> {}
        }
    }

    /** Flips the message card once, shown when a translation is switched on or off. */
    fun rotateCard() {
        // Starts the card turned 90° and animates it back to 0° over 250 ms; rows without a card
        // are left untouched.
        val card = messageCard ?: return
        card.rotationY = 90f
        card.animate().rotationY(0f).setDuration(ROTATION_MILLIS).start()
    }

    private fun setStatus(titleRes: Int, colorRes: Int) {
        statusTitle?.text = itemView.context.getString(titleRes)
        statusColor?.setBackgroundColor(ContextCompat.getColor(itemView.context, colorRes))
    }

    /**
     * null shares status 5's green and 3 and 4 share one colour; any number outside 1–6 falls back
     * to colorPrimary.
     */
    private fun statusColor(statusNumber: Int?): Int = when (statusNumber) {
        null -> R.color.primaryGreen
        1 -> R.color.midnight
        2 -> R.color.secondaryBlue
        3, 4 -> R.color.dark
        5 -> R.color.primaryGreen
        6 -> R.color.secondaryGreen
        else -> R.color.colorPrimary
    }

    private fun formatTimestamp(message: Message, firm: Firm?): String {
        // sentAt is preferred, then createdAt; with neither, the timestamp is blank.
        val time = message.sentAt ?: message.createdAt ?: return ""
        // The firm's locale sets the format when known, otherwise the device locale. The instant
        // itself is shown in the device's time zone.
        val formatter = DataFormatter.getInstance().dateTimeFormatter(firm?.locale ?: Locale.getDefault())
        return time.withZoneSameInstant(ZoneId.systemDefault()).format(formatter)
    }

    private fun openLink(url: String?) {
        if (url == null) return
        // If no app can handle the URL, the tap is only logged instead of crashing the list.
        try {
            itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.e("No application to open %s", url)
        }
    }

    companion object {
        private const val ROTATION_MILLIS = 250L

        fun create(parent: ViewGroup, viewType: Int): MessageViewHolder {
            // Unknown view types fall back to Incoming through fromType.
            val messageType = MessageType.fromType(viewType)
            // Several types share one layout; bind tells them apart by messageType.
            val layout = when (messageType) {
                MessageType.Placeholder -> R.layout.item_message_load_state
                MessageType.Incoming -> R.layout.item_message_incoming
                MessageType.Outgoing -> R.layout.item_message_outgoing
                MessageType.Status, MessageType.OnHold, MessageType.OffHold, MessageType.Closed ->
                    R.layout.item_message_status
                MessageType.ChecklistItem -> R.layout.item_message_checklist
                MessageType.SignatureRequested, MessageType.DocumentRatified -> R.layout.item_message_signature
                MessageType.AudioRequest, MessageType.VideoRequest, MessageType.AudioOrVideoRequest ->
                    R.layout.item_message_recording_request
            }
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return MessageViewHolder(view, messageType)
        }
    }
}

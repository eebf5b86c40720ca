/*
 * Represents one "messages" resource read through Jackson and the JSON:API converter: text, type,
 * sender fields, case and file relationships, and a send time. It also keeps a local sending flag
 * that is never serialized. getMessageType turns the type string, the feature flags and the sender
 * into a MessageType for display. When no special type applies, it compares the caller's id and
 * user type against senderId and senderType. isHeader reports whether createdAt falls on today or
 * yesterday in the device zone.
 */
package com.calralia.casestatus.messages.model

import com.calralia.casestatus.messages.ui.MessageType
import com.calralia.casestatus.models.BaseResource
import com.calralia.casestatus.models.Case
import com.calralia.casestatus.models.Sender
import com.calralia.casestatus.networking.DateTimeDeserializer
import com.calralia.casestatus.util.FeatureFlags
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.jvm.Transient

@Type("messages")
class Message : BaseResource() {
    @JsonProperty("content")
    var content: String? = null

    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("status_number")
    var statusNumber: Int? = null

    @Relationship("sender")
    @Transient
    var sender: Sender? = null
        set(value) {
            // Setting a sender also overwrites senderId with its userId, so assigning null clears
            // senderId too.
            field = value
            senderId = value?.userId
        }

    @Transient
    var senderId: String? = null
        get() {
            // A senderId set directly wins over the sender's userId; the fallback applies only
            // while the backing field is null.
            return field ?: sender?.userId
        }

    @JsonProperty("sender_type")
    var senderType: String? = null

    @JsonProperty("sender_name")
    var senderName: String? = null

    @Relationship("case")
    var theCase: Case? = null

    @JsonDeserialize(using = DateTimeDeserializer::class)
    var sentAt: ZonedDateTime? = null

    @Relationship("file")
    var attachment: Attachment? = null

    @JsonProperty("signed_document_link")
    var signedDocumentLink: String? = null

    /**
     * Starts as COMPLETED, and only setSendingState changes it; nothing here ever sets it back.
     */
    @Transient
    private var state: State = State.COMPLETED

    private enum class State {
        COMPLETED,
        SENDING
    }

    fun setSendingState() {
        state = State.SENDING
    }

    @JsonIgnore
    fun isCurrentlySending(): Boolean {
        return state == State.SENDING
    }

    /**
     * Example: if now is Wednesday 10:00, a message created Tuesday 00:01 gives true, while one
     * created Monday 23:59 gives false.
     */
    fun isHeader(): Boolean {
        val now = ZonedDateTime.now()
        val yesterday = now.minusDays(1)

        return if (createdAt != null) {
            // Both sides are cut to midnight in the device zone. ZonedDateTime equality also
            // compares the zone, so createdAt is first moved into now()'s zone.
            createdAt!!.withZoneSameInstant(now.zone).truncatedTo(ChronoUnit.DAYS) == now.truncatedTo(ChronoUnit.DAYS)
                    || createdAt!!.withZoneSameInstant(now.zone).truncatedTo(ChronoUnit.DAYS) == yesterday.truncatedTo(ChronoUnit.DAYS)
        } else {
            // A message with no createdAt is never a header.
            false
        }
    }

    /**
     * Find the message type based on the type property, falling back to incoming or outgoing
     * depending on the sender.
     */
    fun getMessageType(userId: String?, userType: String?): MessageType {
        // The type is lowercased first, so "STATUS_CHANGE" also matches; a null type goes to the
        // else branch.
        return when(type?.lowercase()) {
            "status_change" -> MessageType.Status
            "closed" -> MessageType.Closed
            "audio_request" -> if (FeatureFlags.isAudioLogEnabled()) {
                MessageType.AudioRequest
            } else {
                incomingOrOutgoing(userId, userType)
            }
            "signature_requested" -> MessageType.SignatureRequested
            "audio_video_request" -> when {
                // Flags are checked in order: combined audio-video first, then audio alone, then
                // video alone.
                FeatureFlags.isAudioVideoLogEnabled() -> MessageType.AudioOrVideoRequest
                FeatureFlags.isAudioLogEnabled() -> MessageType.AudioRequest
                FeatureFlags.isVideoLogEnabled() -> MessageType.VideoRequest
                else -> incomingOrOutgoing(userId, userType)
            }
            "video_request" -> if (FeatureFlags.isVideoLogEnabled()) {
                MessageType.VideoRequest
            } else {
                incomingOrOutgoing(userId, userType)
            }
            "checklist_item_completed" -> MessageType.ChecklistItem
            "on_hold" -> MessageType.OnHold
            "off_hold" -> MessageType.OffHold
            "document_ratified" -> MessageType.DocumentRatified
            else -> incomingOrOutgoing(userId, userType)
        }
    }

    private fun incomingOrOutgoing(userId: String?, userType: String?): MessageType {
        // Both the id and the user type must match, ignoring case. Example: user "U1"/"client"
        // against sender "u1"/"Client" is Outgoing, but against "u1"/"attorney" it is Incoming. A
        // null userId or userType always yields Incoming.
        val isSent =
            ((userId != null) && userId.equals(senderId, true))
                    &&
                    ((userType != null) && userType.equals(senderType, true))

        /**
         * Determine whether the message was sent by the current user or not
         */
        return if (isSent) {
            MessageType.Outgoing
        } else {
            MessageType.Incoming
        }
    }
}

package com.calralia.casestatus.messages.ui

/**
 * How a message row is shown. [type] is the RecyclerView view type; MessageViewHolder.create maps
 * it back to the row layout.
 */
enum class MessageType(val type: Int) {
    Placeholder(0),
    Incoming(1),
    Outgoing(2),
    Status(3),
    Closed(4),
    OnHold(5),
    OffHold(6),
    ChecklistItem(7),
    SignatureRequested(8),
    DocumentRatified(9),
    AudioRequest(10),
    VideoRequest(11),
    AudioOrVideoRequest(12);

    companion object {
        fun fromType(type: Int): MessageType = entries.firstOrNull { it.type == type } ?: Incoming
    }
}

package com.calralia.casestatus.media.audio

/** What the audio recorder screen asks of [AudioRecorderViewModel]. */
sealed interface AudioRecorderEvent {
    data object Close : AudioRecorderEvent
    data object StartRecording : AudioRecorderEvent
    data object StopRecording : AudioRecorderEvent
    data object RetakeRecording : AudioRecorderEvent
}

/*
 * Models the recorder screen as Loading, Error, or Ready, where Ready is either PreRecord holding
 * a prepared recording or Recording holding the active one. PreRecord.startRecording starts the
 * pending recording and returns a Recording state that carries over the same surface callback, so
 * the preview binding survives the switch.
 */
package com.calralia.casestatus.media.video

import android.content.Context
import androidx.camera.core.Preview
import androidx.camera.video.PendingRecording
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat

sealed interface VideoRecorderState {

    sealed interface Ready : VideoRecorderState {

        /**
         * Both Ready states expose this callback, so the preview can be bound without knowing
         * which of them is current.
         */
        val surfaceProviderProvider: (Preview.SurfaceProvider) -> Unit

        data class PreRecord(
            val pendingRecording: PendingRecording,
            override val surfaceProviderProvider: (Preview.SurfaceProvider) -> Unit
        ) : Ready {

            fun startRecording(
                onFinalized: () -> Unit,
                onError: (Int) -> Unit,
                context: Context
            ): Recording {
                // Events arrive on the main thread; only Finalize is handled, while start, status
                // and pause events are ignored.
                return Recording(pendingRecording.start(ContextCompat.getMainExecutor(context)) { event ->
                    when (event) {
                        is VideoRecordEvent.Finalize -> {
                            when (event.error) {
                                VideoRecordEvent.Finalize.ERROR_NONE -> {
                                    onFinalized()
                                }

                                // Reaching the duration limit ends the recording and is reported
                                // the same way as a clean finish.
                                VideoRecordEvent.Finalize.ERROR_DURATION_LIMIT_REACHED -> {
                                    onFinalized()
                                }

                                else -> {
                                    // Every other finalize error code is passed through unchanged
                                    // to the caller.
                                    onError(event.error)
                                }
                            }
                        }
                    }
                }, surfaceProviderProvider)
            }
        }

        data class Recording(
            val recording: androidx.camera.video.Recording,
            override val surfaceProviderProvider: (Preview.SurfaceProvider) -> Unit
        ) : Ready
    }

    data object Loading : VideoRecorderState

    data object Error : VideoRecorderState
}

package com.calralia.casestatus.media.audio

import android.content.Context
import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/** The audio recorder screen: before recording, recording, and reviewing the take. */
sealed interface AudioRecorderState {

    data object PreRecord : AudioRecorderState

    /**
     * A take in progress. [record] starts the recorder and stops it by itself once [duration] has
     * passed; either way [onRecordingStopped] is called once.
     */
    class Recording(
        private val recorder: AudioRecorder,
        val duration: Duration,
        private val onRecordingStopped: () -> Unit
    ) : AudioRecorderState {

        private var startedAt: Long? = null
        private var isStopped = false

        /**
         * Records until stopped or until [duration] is reached, calling [onTick] with the time
         * recorded so far about once a second. A recorder that cannot start calls [onError].
         * Calling it again (a recreated screen) continues the same take.
         */
        suspend fun record(context: Context, onTick: (Duration) -> Unit, onError: () -> Unit) =
            // On the main Handler, whose delays follow SystemClock (a composition's own dispatcher
            // would time them on kotlinx's default timer thread).
            withContext(Dispatchers.Main.immediate) { recordOnMain(context, onTick, onError) }

        private suspend fun recordOnMain(context: Context, onTick: (Duration) -> Unit, onError: () -> Unit) {
            if (isStopped) return
            val start = startedAt ?: try {
                recorder.start(context)
                SystemClock.elapsedRealtime().also { startedAt = it }
            } catch (e: Exception) {
                Timber.e(e, "Audio recording could not start")
                onError()
                return
            }
            var elapsed = (SystemClock.elapsedRealtime() - start).milliseconds
            while (elapsed < duration) {
                onTick(elapsed)
                delay(minOf(1.seconds, duration - elapsed))
                elapsed = (SystemClock.elapsedRealtime() - start).milliseconds
            }
            onTick(duration)
            stopRecording()
        }

        fun stopRecording() {
            if (isStopped) return
            isStopped = true
            recorder.stop()
            onRecordingStopped()
        }

        /** Drops the take without going on to review. */
        fun forceStopRecording() {
            if (isStopped) return
            isStopped = true
            recorder.release()
        }
    }

    /** The finished take, played back with [play] and [stop]. */
    class Review(private val player: AudioPlayer) : AudioRecorderState {

        fun play(
            viewModelScope: CoroutineScope,
            onProgressUpdate: (Float, Int) -> Unit,
            onPlaybackEnded: () -> Unit,
            context: Context
        ) {
            player.play(viewModelScope, AudioRecorder.recordingFile(context), onProgressUpdate, onPlaybackEnded)
        }

        fun stop() {
            player.stop()
        }
    }
}

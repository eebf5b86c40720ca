/*
 * Keeps at most one MediaPlayer at a time: play stops any earlier playback, prepares the file
 * synchronously, starts it and launches a coroutine in the caller's scope that polls the position
 * every PROGRESS_INTERVAL_MS. Completion or stop cancels that job and releases the player, so both
 * callbacks stop arriving.
 */
package com.calralia.casestatus.media.audio

import android.media.MediaPlayer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/** Plays a recording back, reporting progress (a fraction, and whole seconds) while it plays. */
class AudioPlayer {

    private var mediaPlayer: MediaPlayer? = null
    private var progressJob: Job? = null

    fun play(
        scope: CoroutineScope,
        file: File,
        onProgressUpdate: (Float, Int) -> Unit,
        onPlaybackEnded: () -> Unit
    ) {
        // Releasing the previous player and job first means only one player and one polling loop
        // exist at once.
        stop()
        val player = MediaPlayer()
        try {
            player.setDataSource(file.absolutePath)
            player.prepare()
        } catch (e: Exception) {
            // IOException, or IllegalArgument/IllegalState from a file the player cannot read.
            Timber.e(e, "Could not play %s", file)
            player.release()
            onPlaybackEnded()
            return
        }
        player.setOnCompletionListener {
            // Reports a full fraction on completion because the last poll can land up to 100 ms
            // before the end; a 7,400 ms take ends at 1.0 and 7 seconds.
            onProgressUpdate(1f, player.duration / 1000)
            stop()
            onPlaybackEnded()
        }
        mediaPlayer = player
        player.start()
        progressJob = scope.launch {
            while (isActive) {
                val duration = player.duration
                val position = player.currentPosition
                // A duration of 0 or less gives fraction 0 instead of dividing by it; 3,500 ms
                // into a 7,000 ms take gives 0.5 and 3 seconds.
                onProgressUpdate(if (duration > 0) position.toFloat() / duration else 0f, position / 1000)
                delay(PROGRESS_INTERVAL_MS)
            }
        }
    }

    fun stop() {
        progressJob?.cancel()
        progressJob = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 100L
    }
}

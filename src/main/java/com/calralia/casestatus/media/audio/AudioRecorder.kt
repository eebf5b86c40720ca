package com.calralia.casestatus.media.audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

/**
 * Records the microphone into [recordingFile] (AAC in an MPEG-4 container). The sound comes from
 * the device's microphone; without one (Robolectric), the file is created but stays empty.
 */
class AudioRecorder {

    private var recorder: MediaRecorder? = null
    private var output: FileOutputStream? = null

    /** Starts recording; throws when the device cannot record (no microphone or permission). */
    fun start(context: Context) {
        val stream = FileOutputStream(recordingFile(context))
        output = stream
        val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }
        recorder = mediaRecorder
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder.setAudioSamplingRate(44_100)
        mediaRecorder.setAudioEncodingBitRate(96_000)
        mediaRecorder.setOutputFile(stream.fd)
        mediaRecorder.prepare()
        mediaRecorder.start()
    }

    /** Stops recording and closes the file. */
    fun stop() {
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // Thrown when stop comes right after start, before any sound was written.
            Timber.e(e, "Audio recording stopped without data")
        }
        release()
    }

    /** Drops the recorder without finishing the file. */
    fun release() {
        recorder?.release()
        recorder = null
        output?.close()
        output = null
    }

    companion object {
        /** The one file a recording is written to; it is replaced by every new take. */
        fun recordingFile(context: Context): File = File(context.cacheDir, "audio_recording.m4a")
    }
}

package com.calralia.casestatus.media.video

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calralia.casestatus.R
import com.calralia.casestatus.media.sendRecording
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.calralia.casestatus.shared.BaseActivity
import java.io.File
import kotlin.time.Duration.Companion.seconds

/**
 * Records a video answer to a recording request and sends it as a message in the case (intent
 * extra [com.calralia.casestatus.media.EXTRA_CASE_ID]). Steps: camera and microphone permissions
 * ([VideoRecorderPermissionScreen]), the camera ([VideoRecorderCameraScreen], which records into
 * [videoFile]), then review ([VideoRecorderReviewScreen]) to send or retake. Closing deletes the file.
 */
class VideoRecorderActivity : BaseActivity() {

    private enum class Step { Permission, Camera, Review }

    private var step by mutableStateOf(Step.Permission)
    private var isSending by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the review survives a restart; otherwise the permissions are checked again first.
        if (savedInstanceState?.getBoolean(KEY_REVIEW) == true && videoFile(this).exists()) {
            step = Step.Review
        }
        setContent {
            VideoRecorderPreviewScaffold {
                when (step) {
                    Step.Permission -> VideoRecorderPermissionScreen(
                        navigateToCamera = { step = Step.Camera }
                    )

                    Step.Camera -> VideoRecorderCameraScreen(
                        onClose = ::close,
                        onNavigateToReview = ::onRecordingFinished,
                        maxRecordingDuration = MAX_RECORDING_DURATION,
                    )

                    Step.Review -> VideoRecorderReviewScreen(
                        file = videoFile(this@VideoRecorderActivity),
                        isSending = isSending,
                        onClose = ::close,
                        onRetake = ::retake,
                        onSend = ::send,
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_REVIEW, step == Step.Review)
    }

    /** The camera has finished writing [videoFile] (the device's camera supplies it). */
    fun onRecordingFinished() {
        step = Step.Review
    }

    fun retake() {
        videoFile(this).delete()
        step = Step.Camera
    }

    fun close() {
        finish()
        val file = videoFile(this)
        if (file.exists()) file.delete()
    }

    /** Sends the recording; once the server has it, the screen closes and the file is deleted. */
    fun send() {
        if (isSending) return
        isSending = true
        sendRecording(
            videoFile(this),
            getString(R.string.video_record_message),
            object : ResourceCallback<Message> {
                override fun onSuccess(resourceObject: Message) {
                    isSending = false
                    setResult(RESULT_OK)
                    close()
                }

                override fun onFailure(errorMessage: String) {
                    isSending = false
                    onError(errorMessage)
                }
            }
        )
    }

    companion object {
        val MAX_RECORDING_DURATION = 30.seconds
        private const val KEY_REVIEW = "REVIEW"

        /** The one file a recording is written to; it is replaced by every new take. */
        fun videoFile(context: Context): File = File(context.cacheDir, "video_recording.mp4")
    }
}

/*
 * Drives the audio and video recorder activities through their Compose screens under Robolectric
 * and checks what the test server stores. The helpers read the Compose semantics tree under the
 * activity's content view and collect every text and content description. They wait until a label
 * shows and click the innermost clickable node that carries it, while idle moves the main looper's
 * clock so timers and the recording limit fire. open builds a recorder for case 130, signing in
 * first when asked, and sendAndCheck finds the upload by file name and the message that refers to
 * it. forgetViewModelFactory runs before each test so no view-model state carries over.
 */
package com.calralia.casestatus.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics as CC
import android.hardware.camera2.CameraManager
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.util.Size
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.calralia.casestatus.R
import com.calralia.casestatus.TestServer
import com.calralia.casestatus.authentication.TokenManager
import com.calralia.casestatus.forgetViewModelFactory
import com.calralia.casestatus.media.audio.AudioRecorder
import com.calralia.casestatus.media.audio.AudioRecorderActivity
import com.calralia.casestatus.media.audio.AudioRecorderEvent
import com.calralia.casestatus.media.audio.AudioRecorderState.PreRecord
import com.calralia.casestatus.media.audio.AudioRecorderState.Recording
import com.calralia.casestatus.media.audio.AudioRecorderState.Review
import com.calralia.casestatus.media.audio.AudioRecorderViewModel
import com.calralia.casestatus.media.video.VideoRecorderActivity
import com.calralia.casestatus.signIn
import com.calralia.casestatus.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The audio and video recorders, opened for case 130 (its own seed client) as a recording request in
 * the chat opens them. The microphone writes an empty file here; the camera binds but records nothing,
 * so the test writes the video file (README, Devices).
 */
@RunWith(RobolectricTestRunner::class)
class RecorderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = forgetViewModelFactory()

    /**
     * Expects the content view's first child to be a ComposeView whose own first child is the
     * Compose root. A screen built any other way makes these casts throw.
     */
    private fun root(activity: Activity) = ((activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView)
        .getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode

    /**
     * Depth first: a node's texts, then its content descriptions, then the labels of all its
     * descendants. A parent's list therefore holds everything below it.
     */
    private fun labels(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap(::labels)

    private fun shows(activity: Activity, text: String) = waitUntil { text in labels(root(activity)) }
    /**
     * Resolves the string resource first, so checks compare against the text the screen actually
     * shows.
     */
    private fun shows(activity: Activity, label: Int) = shows(activity, activity.getString(label))

    /** Clicks the innermost clickable node that shows [label]. */
    private fun click(activity: Activity, label: Int) {
        shows(activity, label)
        // Children are searched before the node itself. Because a parent's labels include its
        // children's, checking the parent first would pick the outer container instead of the
        // deepest clickable node that shows the label.
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && activity.getString(label) in labels(it) }
        // The !! fails the test when no clickable node carries the label.
        find(root(activity))!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The condition is true at once, so this call is made only for the side effects of one
        // waitUntil pass after the click.
        waitUntil { true }
    }

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due. For example, idling
     * 3,500 ms lets the recording timer pass three seconds, so 00:03 shows.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Sends the take and checks the server stored it as a message with [content] in case 130. */
    private fun sendAndCheck(activity: Activity, fileName: String, content: Int) {
        click(activity, R.string.send)
        waitUntil { activity.isFinishing }
        // single() fails when no uploaded file, or more than one, has this name, so each take has
        // to be uploaded exactly once.
        val file = TestServer.server.records("files").single { it.path("file_name").asText() == fileName }
        // The message is matched through the file's id, which ties it to this exact upload.
        val message = TestServer.server.records("messages").single { it.path("file").asText() == file.path("id").asText() }
        assertEquals("130", message.path("case").asText())
        assertEquals(activity.getString(content), message.path("content").asText())
    }

    private fun <T : Activity> open(screen: Class<T>, signedIn: Boolean) = Robolectric.buildActivity(screen,
        Intent(app, screen).putExtra(EXTRA_CASE_ID, "130").also {
            // The extra is set first. The sign-in runs as a side effect inside also, before the
            // activity is built, and then stores user data c30 with the client kind.
            if (signedIn) signIn(app, "+15555550130").also { TokenManager.getManager().updateUserData(app, "c30", "client") }
        }).setup()

    private fun audioRecorder(signedIn: Boolean = false): Pair<AudioRecorderActivity, AudioRecorderViewModel> {
        // Granted before the activity is built, unlike the video test, which first checks the
        // screen shown without permissions.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = open(AudioRecorderActivity::class.java, signedIn).get()
        // The ViewModel is taken from the activity's own store, so it is the same instance the
        // screen uses.
        return activity to ViewModelProvider(activity)[AudioRecorderViewModel::class.java]
    }

    @Test
    fun audioIsRecordedPlayedBackRetakenAndSent() {
        val (activity, model) = audioRecorder(signedIn = true)
        val file = AudioRecorder.recordingFile(activity)
        click(activity, R.string.media_action_record)
        // Waits for both the state and the file, since the microphone only writes an empty file
        // here.
        waitUntil { model.state.value is Recording && file.exists() }
        idle(3_500)
        shows(activity, "00:03")
        click(activity, R.string.media_action_stop)
        waitUntil { model.state.value is Review }

        // Gives the shadow player a 2,000 ms length for the take's path so it can prepare. After
        // 3,000 ms of clock, playback has ended, the Play label is back and the time reads 00:02.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(2_000, 0))
        click(activity, R.string.media_action_play)
        shows(activity, R.string.media_action_stop_playback)
        idle(3_000)
        shows(activity, R.string.media_action_play)
        shows(activity, "00:02")

        click(activity, R.string.media_action_retake) // and it stops by itself at the limit
        waitUntil { model.state.value is Recording }
        // Idles one second past the maximum duration, so the automatic stop has surely fired
        // before the wait for Review.
        idle(AudioRecorderActivity.MAX_RECORDING_DURATION.inWholeMilliseconds + 1_000)
        waitUntil { model.state.value is Review }

        sendAndCheck(activity, file.name, R.string.audio_record_message)
        // Sending also removes the local recording.
        assertFalse(file.exists())
    }

    @Test
    fun stopBeforeStartStaysAtTheFirstState() {
        val (activity, model) = audioRecorder()
        // Sent straight to the activity with nothing recording. The state has to stay PreRecord
        // and the first prompt has to stay visible.
        activity.onEvent(AudioRecorderEvent.StopRecording)
        assertEquals(PreRecord, model.state.value)
        shows(activity, R.string.audio_record_prompt)
    }

    @Test
    fun closeDeletesTheRecording() {
        val (activity, model) = audioRecorder()
        val file = AudioRecorder.recordingFile(activity)
        // Events go to the activity directly, without the buttons, to reach Review with a real
        // file.
        activity.onEvent(AudioRecorderEvent.StartRecording)
        waitUntil { file.exists() }
        activity.onEvent(AudioRecorderEvent.StopRecording)
        waitUntil { model.state.value is Review }
        click(activity, R.string.action_close)
        assertTrue(activity.isFinishing)
        // Closing from Review finishes the activity and deletes the take.
        assertFalse(file.exists())
    }

    /** A back and a front camera and a video encoder, enough for CameraX to bind (it records nothing). */
    private fun addCamera() {
        // The list index becomes the camera id, so the back camera is "0" and the front camera is
        // "1".
        listOf(CC.LENS_FACING_BACK, CC.LENS_FACING_FRONT).forEachIndexed { id, facing ->
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            // Each camera reports full hardware level, the backward-compatible capability and a
            // 90-degree sensor, with the same four output sizes for each of the three formats.
            shadowOf(characteristics).apply {
                set(CC.LENS_FACING, facing)
                set(CC.SENSOR_ORIENTATION, 90)
                set(CC.SENSOR_INFO_TIMESTAMP_SOURCE, CC.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME)
                set(CC.INFO_SUPPORTED_HARDWARE_LEVEL, CC.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
                set(CC.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CC.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
                set(CC.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                    for (format in listOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21 /* JPEG, as the HAL's blob */))
                        for (size in listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))) addOutputSize(format, size)
                }.build())
            }
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("$id", characteristics)
        }
        // One AVC encoder with surface input at 1920x1080, High profile level 4.1, so a video
        // encoder can be found.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                    profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh; level = MediaCodecInfo.CodecProfileLevel.AVCLevel41 }))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build()).build())
    }

    @Test
    fun videoAsksForPermissionsThenIsReviewedRetakenAndSent() {
        addCamera()
        val controller = open(VideoRecorderActivity::class.java, signedIn = true)
        val activity = controller.get()
        // Without camera and microphone permissions, the screen first shows the prompt asking for
        // them.
        shows(activity, R.string.video_record_grant_video_permission)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Pause and resume after the grant. From here on the test expects the camera screen, with
        // its 30-second limit and switch button.
        controller.pause().resume()
        shows(activity, activity.getString(R.string.media_record_limit, "00:30")) // the camera, ready to record
        shows(activity, R.string.media_action_switch)

        val file = VideoRecorderActivity.videoFile(activity) // what the camera would leave
        file.writeText("take 1")
        // Called directly in place of the camera's finish callback, because nothing is really
        // recorded.
        activity.onRecordingFinished()
        click(activity, R.string.media_action_retake)
        // Retake deletes the previous take and returns to the camera, where the switch button
        // shows again.
        assertFalse(file.exists())
        shows(activity, R.string.media_action_switch)

        file.writeText("take 2")
        activity.onRecordingFinished()
        sendAndCheck(activity, file.name, R.string.video_record_message)
        assertFalse(file.exists())
    }
}

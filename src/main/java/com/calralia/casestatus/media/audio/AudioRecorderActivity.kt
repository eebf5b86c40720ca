/*
 * Hosts a Compose screen driven by the view model's state flow, turning taps into
 * AudioRecorderEvents that go to the view model together with the two-minute cap. PreRecord asks
 * for the microphone permission before recording starts, Recording runs that state's own record
 * loop in an effect keyed on the state object, and Review plays the take through the view model
 * and uploads it with sendRecording. isSending is activity state shared by send and the review
 * buttons, so one upload runs at a time and Retake stays disabled while it does.
 */
package com.calralia.casestatus.media.audio

import android.Manifest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.calralia.casestatus.R
import com.calralia.casestatus.media.sendRecording
import com.calralia.casestatus.messages.model.Message
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import com.calralia.casestatus.shared.BaseActivity
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Records an audio answer to a recording request and sends it as a message in the case (intent
 * extra [com.calralia.casestatus.media.EXTRA_CASE_ID]): record, stop (or stop by itself at
 * [MAX_RECORDING_DURATION]), review with playback, retake, close (deletes the file) or send.
 */
class AudioRecorderActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so the recorder state outlives a configuration change of this
     * activity.
     */
    private val viewModel: AudioRecorderViewModel by viewModels()
    /**
     * Compose state, so changing it recomposes the review to swap Send for a spinner; it lives in
     * the activity, so a recreated activity starts with it false.
     */
    private var isSending by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface(color = Color.Black, contentColor = Color.White) {
                    // Each new state object from the flow recomposes the screen into a different
                    // branch of the when below.
                    val state by viewModel.state.collectAsState()
                    AudioRecorderScreen(state)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause, a rotation's included, is handed to the view model.
        viewModel.handlePause()
    }

    fun onEvent(event: AudioRecorderEvent) {
        // Each event carries this activity and MAX_RECORDING_DURATION; the view model decides the
        // next state.
        viewModel.onEvent(this, event, MAX_RECORDING_DURATION)
    }

    /** Sends the take; once the server has it, the screen closes and the file is deleted. */
    fun send() {
        // A second tap while an upload is pending is ignored, covering a tap that lands before the
        // spinner replaces the button.
        if (isSending) return
        isSending = true
        // sendRecording fails at once with the generic error when the intent has no case id or the
        // file is missing, which runs onFailure and clears isSending.
        sendRecording(
            AudioRecorder.recordingFile(this),
            getString(R.string.audio_record_message),
            object : ResourceCallback<Message> {
                override fun onSuccess(resourceObject: Message) {
                    isSending = false
                    // RESULT_OK lets the caller tell a sent take from a closed one; the screen
                    // then closes through the same Close event as the close button.
                    setResult(RESULT_OK)
                    onEvent(AudioRecorderEvent.Close)
                }

                override fun onFailure(errorMessage: String) {
                    isSending = false
                    // The state is left as it is, so the take stays in review and Send can be
                    // tapped again.
                    onError(errorMessage)
                }
            }
        )
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun AudioRecorderScreen(state: AudioRecorderState) {
        val context = LocalContext.current
        // The callback runs after the system dialog; a grant starts recording at once, so one tap
        // on the record button is enough even the first time.
        val microphonePermission = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { granted ->
            if (granted) {
                onEvent(AudioRecorderEvent.StartRecording)
            } else {
                showValidationError(getString(R.string.audio_record_permission_denied))
            }
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { onEvent(AudioRecorderEvent.Close) }) {
                    Icon(
                        painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.action_close),
                    )
                }
                Spacer(Modifier.weight(1f))
                // The limit label is built from the same cap as the recording: 2 minutes is 120
                // seconds, shown as 02:00.
                Text(
                    text = stringResource(R.string.media_record_limit, timeDisplay(MAX_RECORDING_DURATION.inWholeSeconds)),
                    modifier = Modifier.padding(end = 16.dp),
                    fontSize = 16.sp,
                )
            }
            Spacer(Modifier.weight(1f))
            when (state) {
                AudioRecorderState.PreRecord -> {
                    Text(text = stringResource(R.string.audio_record_prompt))
                    Spacer(Modifier.height(24.dp))
                    RecordButton(isRecording = false) {
                        // Checked at tap time, so a permission granted or revoked in settings
                        // since the last composition is respected.
                        if (microphonePermission.status.isGranted) {
                            onEvent(AudioRecorderEvent.StartRecording)
                        } else {
                            microphonePermission.launchPermissionRequest()
                        }
                    }
                }

                is AudioRecorderState.Recording -> {
                    // Keyed on the state object, so a retake's new Recording restarts the timer at
                    // zero, while recomposition with the same object keeps it.
                    var elapsed by remember(state) { mutableStateOf(Duration.ZERO) }
                    // The effect is cancelled when the state changes or leaves composition; a
                    // relaunch with the same Recording continues the same take, as record allows.
                    LaunchedEffect(state) {
                        state.record(
                            context = context,
                            onTick = { elapsed = it },
                            onError = {
                                viewModel.handleError()
                                showValidationError(getString(R.string.media_error_microphone))
                            },
                        )
                    }
                    // Whole seconds of the take so far; 75.4 seconds shows as 01:15.
                    Text(
                        text = timeDisplay(elapsed.inWholeSeconds),
                        modifier = Modifier
                            .background(Color.Red)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        fontSize = 24.sp,
                    )
                    Spacer(Modifier.height(24.dp))
                    RecordButton(isRecording = true) { onEvent(AudioRecorderEvent.StopRecording) }
                }

                is AudioRecorderState.Review -> ReviewControls(state)
            }
            Spacer(Modifier.weight(1f))
        }
    }

    @Composable
    private fun ReviewControls(state: AudioRecorderState.Review) {
        // These three are keyed on the Review object, so a new take starts with playback stopped,
        // progress 0 and 00:00.
        var isPlaying by remember(state) { mutableStateOf(false) }
        var progress by remember(state) { mutableFloatStateOf(0f) }
        var seconds by remember(state) { mutableIntStateOf(0) }
        // Leaving review in any way (retake, close, another state) stops playback, so no player
        // keeps running behind the next screen.
        DisposableEffect(state) {
            onDispose { viewModel.stopAudioPlayback(state) }
        }
        // On pause only the player stops and the label resets; the progress bar and time keep
        // their last values.
        LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
            if (isPlaying) {
                viewModel.stopAudioPlayback(state)
                isPlaying = false
            }
        }
        Text(text = timeDisplay(seconds.toLong()), fontSize = 24.sp)
        Spacer(Modifier.height(16.dp))
        // The lambda form lets the indicator read progress when it draws, so each 100 ms update
        // does not recompose this whole column.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = colorResource(R.color.primaryBlue),
        )
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = {
                if (isPlaying) {
                    viewModel.stopAudioPlayback(state)
                    isPlaying = false
                } else {
                    // Set before playback starts so the label flips to Stop at once; onComplete
                    // flips it back when playback ends.
                    isPlaying = true
                    viewModel.startAudioPlayback(
                        onProgress = { fraction, at ->
                            progress = fraction
                            seconds = at
                        },
                        onComplete = { isPlaying = false },
                        state = state,
                    )
                }
            }) {
                Text(
                    text = stringResource(if (isPlaying) R.string.media_action_stop_playback else R.string.media_action_play),
                    color = Color.White,
                )
            }
            // Disabled during an upload because a new take would replace the one file being sent.
            TextButton(onClick = { onEvent(AudioRecorderEvent.RetakeRecording) }, enabled = !isSending) {
                Text(text = stringResource(R.string.media_action_retake), color = Color.White)
            }
        }
        Spacer(Modifier.height(24.dp))
        // While an upload runs the spinner takes the place of Send, so the button cannot start a
        // second one.
        if (isSending) {
            CircularProgressIndicator(color = colorResource(R.color.primaryBlue))
        } else {
            Button(
                onClick = { send() },
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primaryBlue)),
            ) {
                Text(text = stringResource(R.string.send))
            }
        }
    }

    companion object {
        /**
         * The cap applies to recording and to the header label; each event carries it to the view
         * model.
         */
        val MAX_RECORDING_DURATION = 2.minutes
    }
}

/** A circle to start recording; a square to stop. */
@Composable
private fun RecordButton(isRecording: Boolean, onClick: () -> Unit) {
    // The Box has no text, so this description is what accessibility services announce for it.
    val description = stringResource(if (isRecording) R.string.media_action_stop else R.string.media_action_record)
    // Clipping to a circle before clickable keeps the touch ripple inside the 75 dp ring.
    Box(
        modifier = Modifier
            .size(75.dp)
            .border(width = 3.dp, color = Color.White, shape = CircleShape)
            .clip(CircleShape)
            .clickable { onClick() }
            .semantics { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        // A 60 dp red circle when idle becomes a 35 dp rounded square while recording, the usual
        // record and stop shapes.
        Box(
            modifier = Modifier
                .size(if (isRecording) 35.dp else 60.dp)
                .background(Color.Red, if (isRecording) RoundedCornerShape(4.dp) else CircleShape),
        )
    }
}

/** mm:ss of a number of seconds. */
private fun timeDisplay(seconds: Long): String =
    String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)

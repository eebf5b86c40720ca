/*
 * Runs an audio recording screen as a state machine over AudioRecorderState: PreRecord, then
 * Recording, then Review with a fresh AudioPlayer once a recording stops. The activity forwards
 * user events to onEvent along with the maximum recording length. The error and pause hooks act
 * only while the state is Recording, and the playback calls take a Review state.
 */
package com.calralia.casestatus.media.audio

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.calralia.casestatus.shared.BaseViewModel
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AudioRecorderViewModel(application: Application) : BaseViewModel(application) {

    private val _state: MutableStateFlow<AudioRecorderState> = MutableStateFlow(AudioRecorderState.PreRecord)
    val state get() = _state

    fun onEvent(activity: AudioRecorderActivity, event: AudioRecorderEvent, maxRecordingDuration: Duration) {
        when (event) {
            AudioRecorderEvent.Close -> {
                activity.apply {
                    finish()
                    // finish() only asks the activity to end, so this lookup through the activity
                    // still runs; the file is deleted only if it exists.
                    val file = AudioRecorder.recordingFile(this)
                    if (file.exists())
                        file.delete()
                }
            }
            AudioRecorderEvent.StartRecording -> {
                // Each start builds a new AudioRecorder, and its callback is this class's only
                // route to Review.
                _state.value = AudioRecorderState.Recording(
                    recorder = AudioRecorder(),
                    duration = maxRecordingDuration,
                    onRecordingStopped = {
                        _state.value = AudioRecorderState.Review(
                            player = AudioPlayer()
                        )
                    }
                )
            }
            AudioRecorderEvent.StopRecording -> {
                val state = _state.value
                // Stopping suspends, so it runs on viewModelScope and does not set Review itself.
                // Any other state resets to PreRecord.
                if (state is AudioRecorderState.Recording) {
                    viewModelScope.launch {
                        state.stopRecording()
                    }
                } else {
                    _state.value = AudioRecorderState.PreRecord
                }
            }
            AudioRecorderEvent.RetakeRecording -> {
                // Built the same way as StartRecording, so a retake replaces whatever state is
                // current with a new recording.
                _state.value = AudioRecorderState.Recording(
                    recorder = AudioRecorder(),
                    duration = maxRecordingDuration,
                    onRecordingStopped = {
                        _state.value = AudioRecorderState.Review(
                            player = AudioPlayer()
                        )
                    }
                )
            }
        }
    }

    fun startAudioPlayback(
        onProgress: (progress: Float, seconds: Int) -> Unit,
        onComplete: () -> Unit,
        state: AudioRecorderState.Review
    ) {
        // The player gets the application context rather than the activity.
        state.play(
            viewModelScope = viewModelScope,
            onProgressUpdate = onProgress,
            onPlaybackEnded = onComplete,
            context = getApplication<Application>().applicationContext
        )
    }

    fun stopAudioPlayback(state: AudioRecorderState.Review) {
        viewModelScope.launch {
            state.stop()
        }
    }

    fun handleError() {
        when (val state = _state.value) {
            AudioRecorderState.PreRecord -> Unit
            is AudioRecorderState.Recording -> {
                viewModelScope.launch {
                    state.forceStopRecording()
                }
                // PreRecord is set right after the launch, without waiting for the forced stop to
                // finish.
                _state.value = AudioRecorderState.PreRecord
            }
            is AudioRecorderState.Review -> Unit
        }
    }

    fun handlePause() {
        when (val state = _state.value) {
            AudioRecorderState.PreRecord -> Unit
            is AudioRecorderState.Recording -> {
                // Unlike handleError, this leaves the state unchanged.
                viewModelScope.launch {
                    state.stopRecording()
                }
            }
            is AudioRecorderState.Review -> Unit
        }
    }
}

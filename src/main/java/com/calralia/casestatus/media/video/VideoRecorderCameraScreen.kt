/*
 * Records a video with CameraX inside Compose, showing a live preview, a running timer and a
 * control bar, and falling back to a spinner while loading or a dialog on error. CameraInit binds
 * a shared Preview and VideoCapture to the lifecycle, prepares a pending recording with a duration
 * limit, and pushes a Ready.PreRecord state up to VideoRecorderCameraScreen, which holds the
 * current state and picks which UI to show. The record button moves PreRecord to the state
 * returned by startRecording, and in Recording it stops the recording; the callbacks passed to
 * startRecording then navigate to review, close, or switch to the error state. Switching cameras
 * changes the selector, which reruns the binding effect and emits a fresh PreRecord.
 */
package com.calralia.casestatus.media.video

import android.Manifest
import android.content.Context
import android.os.SystemClock
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA
import androidx.camera.core.CameraSelector.DEFAULT_FRONT_CAMERA
import androidx.camera.core.MirrorMode
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.concurrent.futures.await
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.calralia.casestatus.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import java.util.Locale
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
fun SharedTransitionScope.VideoRecorderCameraScreen(
    onClose: () -> Unit,
    onNavigateToReview: () -> Unit,
    maxRecordingDuration: Duration,
) {
    // Starts as Loading until CameraInit emits; both CameraInit and PreviewAndControls write this
    // one state, so the last writer decides the screen shown.
    var videoState by remember { mutableStateOf<VideoRecorderState>(VideoRecorderState.Loading) }
    // A change here is a key of CameraInit's LaunchedEffect, so it unbinds and rebinds the camera
    // and replaces the current Ready state.
    var cameraSelector by remember { mutableStateOf(DEFAULT_BACK_CAMERA) }
    CameraInit(
        onVideoCaptureReady = { videoState = it },
        cameraSelector = cameraSelector,
        maxRecordingDuration = maxRecordingDuration,
    )

    when (val state = videoState) {
        VideoRecorderState.Error -> ErrorDialog(onClose)
        is VideoRecorderState.Ready -> PreviewAndControls(
            onClose = onClose,
            onNavigateToReview = onNavigateToReview,
            onSwitchCamera = {
                cameraSelector = if (cameraSelector == DEFAULT_FRONT_CAMERA) {
                    DEFAULT_BACK_CAMERA
                } else {
                    DEFAULT_FRONT_CAMERA
                }
            },
            onStateChange = { videoState = it },
            ready = state,
            maxRecordingDuration = maxRecordingDuration,
        )

        VideoRecorderState.Loading -> LoadingCameraPreview()
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun CameraInit(
    onVideoCaptureReady: (VideoRecorderState.Ready) -> Unit,
    cameraSelector: CameraSelector,
    maxRecordingDuration: Duration,
) {
    // The context and lifecycle owner are captured here so the effect below can bind use cases and
    // prepare the output file against them.
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // The effect reads the latest callback through this, so a new lambda from the parent does not
    // need to restart the camera binding.
    val updatedOnVideoCaptureReady by rememberUpdatedState(onVideoCaptureReady)
    // The permission is only read here, never requested; because it is not an effect key, granting
    // it later does not add audio until the effect reruns.
    val recordAudioPermissionState = rememberPermissionState(Manifest.permission.RECORD_AUDIO)
    // Remembered so the same provider future, Preview and VideoCapture survive recomposition and
    // are rebound, not rebuilt, when the camera is switched.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    val preview = remember { Preview.Builder().build() }
    val videoCapture = remember {
        VideoCapture.Builder(
            Recorder.Builder()
                .setQualitySelector(QualitySelector.from(Quality.HD))
                .setTargetVideoEncodingBitRate(555_555)
                .build(),
        )
            .setMirrorMode(MirrorMode.MIRROR_MODE_ON_FRONT_ONLY) // pick front mirrored, back not
            .build()
    }

    // This reruns whenever the camera is switched. The provider is awaited without blocking the
    // main thread. unbindAll must run first, because the same preview and videoCapture instances
    // are rebound to the newly selected camera.
    LaunchedEffect(cameraProviderFuture, cameraSelector) {
        val cameraProvider = cameraProviderFuture.await()
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(owner, cameraSelector, preview, videoCapture)

        val file = VideoRecorderActivity.videoFile(context)
        // The limit is handed to CameraX in milliseconds, so a 30 second maximum becomes 30000.
        val pendingRecording = videoCapture.output
            .prepareRecording(
                context,
                FileOutputOptions.Builder(file)
                    .setDurationLimitMillis(maxRecordingDuration.inWholeMilliseconds)
                    .build(),
            )
            .apply {
                // Without the permission the recording is prepared video-only instead of failing.
                if (recordAudioPermissionState.status.isGranted) {
                    withAudioEnabled()
                }
            }

        // A fresh lambda is sent on every run; CameraPreview keys on it, so each camera switch
        // also recreates the PreviewView and re-attaches its surface to the shared Preview.
        updatedOnVideoCaptureReady(
            VideoRecorderState.Ready.PreRecord(
                pendingRecording,
                { preview.setSurfaceProvider(it) },
            ),
        )
    }
}

@Composable
private fun PreviewAndControls(
    onClose: () -> Unit,
    onNavigateToReview: () -> Unit,
    onSwitchCamera: () -> Unit,
    onStateChange: (VideoRecorderState) -> Unit,
    ready: VideoRecorderState.Ready,
    maxRecordingDuration: Duration,
) {
    // Swaps the record button for a spinner once stopping or finishing has begun, so the button
    // cannot be tapped again in that phase.
    var isProcessing by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Derived from the state type rather than stored, so it cannot drift out of step with the
    // recording state.
    val isRecording = ready is VideoRecorderState.Ready.Recording
    Column(Modifier.fillMaxSize()) {
        Header(
            onClose = onClose,
            isRecording = isRecording,
            backgroundColor = when (ready) {
                is VideoRecorderState.Ready.PreRecord -> Color.Transparent
                is VideoRecorderState.Ready.Recording -> Color.Red
            },
            maxRecordingDuration = maxRecordingDuration,
        )
        Box(contentAlignment = Alignment.TopStart) {
            CameraPreview(ready.surfaceProviderProvider)
            Controls(
                onClick = {
                    when (ready) {
                        is VideoRecorderState.Ready.PreRecord -> onStateChange(
                            ready.startRecording(
                                {
                                    isProcessing = true
                                    onNavigateToReview()
                                },
                                { errorCode: Int ->
                                    if (errorCode == VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE) {
                                        onClose()
                                    } else {
                                        onStateChange(VideoRecorderState.Error)
                                    }
                                },
                                context,
                            ),
                        )

                        is VideoRecorderState.Ready.Recording -> {
                            // The state stays Recording here; the spinner remains until one of the
                            // startRecording callbacks moves the screen on.
                            isProcessing = true
                            ready.recording.stop()
                        }
                    }
                },
                onSwitchCamera = onSwitchCamera,
                isRecording = isRecording,
                isProcessing = isProcessing,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

@Composable
private fun Header(
    onClose: () -> Unit,
    isRecording: Boolean,
    backgroundColor: Color,
    maxRecordingDuration: Duration,
) {
    // Shows 00:00 before recording; after recording ends the effect leaves composition and the
    // last value stays on screen.
    var timeText by remember { mutableStateOf(timeDisplay(0L)) }
    // RecordingEffect is only in composition while recording, so its timer starts when recording
    // begins and is cancelled when it ends.
    if (isRecording) {
        RecordingEffect(
            onTick = { timeText = timeDisplay(it.toLong()) },
            maxRecordingDuration = maxRecordingDuration,
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 0.25, 0.5 and 0.25 weights keep the timer centered between the close button and the
        // limit label.
        Box(modifier = Modifier.weight(0.25f)) {
            IconButton(
                onClick = onClose,
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = Color.White,
                ),
            ) {
                Icon(
                    painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.action_close),
                )
            }
        }
        Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.Center) {
            Text(
                text = timeText,
                modifier = Modifier
                    .background(backgroundColor)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color.White,
                fontSize = 24.sp,
            )
        }
        // The limit label reuses timeDisplay, so a 30 second maximum reads 00:30.
        Text(
            text = stringResource(
                R.string.media_record_limit,
                timeDisplay(maxRecordingDuration.inWholeSeconds),
            ),
            modifier = Modifier
                .weight(0.25f)
                .padding(end = 1.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.End,
        )
    }
}

@Composable
private fun CameraPreview(
    onSurfaceProvider: (Preview.SurfaceProvider) -> Unit,
) {
    // Recreate the view when the provider callback changes
    key(onSurfaceProvider) {
        // The factory runs once per key, so the surface provider is handed over only when the view
        // is created.
        AndroidView(
            factory = { context ->
                PreviewView(context).apply {
                    // FILL_CENTER crops the camera frame to fill the box rather than letterboxing
                    // it.
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    onSurfaceProvider(surfaceProvider)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun Controls(
    onClick: () -> Unit,
    onSwitchCamera: () -> Unit,
    isRecording: Boolean,
    isProcessing: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 100.dp)
            .background(Color.Black.copy(alpha = 0.33f))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Add space to middle
        AnimatedVisibility(visible = !isRecording, modifier = Modifier.weight(0.25f)) { }
        // The lambda parameter shadows the outer flag and is the animated target value, so old and
        // new content can cross-fade.
        AnimatedContent(isProcessing, label = "RecordButton") { isProcessing ->
            if (isProcessing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(75.dp),
                    color = colorResource(R.color.primaryBlue),
                )
            } else {
                RecordButton(onClick, isRecording)
            }
        }
        AnimatedVisibility(visible = !isRecording, modifier = Modifier.weight(0.25f)) {
            CameraSwitcherButton(onSwitchCamera)
        }
    }
}

@Composable
private fun RecordButton(onClick: () -> Unit, isRecording: Boolean) {
    Box(
        modifier = Modifier
            .size(75.dp)
            .border(width = 3.dp, color = Color.White, shape = CircleShape)
            .clip(CircleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // Recording gives a 35dp inner box with 4dp corners, a rounded square; idle gives 70dp
        // with 50dp corners, which rounds fully into a circle because 50 is more than half of 70.
        val transition = updateTransition(isRecording, label = "SquareToCircleTransition")
        val transitionSize by transition.animateDp(label = "SizeAnimation") { squareToCircle ->
            if (squareToCircle) 35.dp else 70.dp
        }
        val cornerRadius by transition.animateDp(label = "CornerRadiusAnimation") { squareToCircle ->
            if (squareToCircle) 4.dp else 50.dp
        }
        Box(
            modifier = Modifier
                .size(transitionSize)
                .background(Color.Red, RoundedCornerShape(cornerRadius)),
        )
    }
}

@Composable
private fun CameraSwitcherButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The target grows by 360 on every tap instead of toggling, so each tap animates one more full
    // turn over 500 ms and never snaps back.
    var rotation by remember { mutableFloatStateOf(0f) }
    val animatedRotation by animateFloatAsState(
        targetValue = rotation,
        animationSpec = tween(durationMillis = 500),
        label = "CameraSwitcher",
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        IconButton(
            onClick = {
                rotation += 360f
                onClick()
            },
            modifier = Modifier
                .size(75.dp)
                .graphicsLayer {
                    rotationY = animatedRotation
                    // A larger camera distance softens the perspective stretch while the icon
                    // turns around its vertical axis.
                    cameraDistance = 18 * density
                },
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = Color.White,
            ),
        ) {
            Icon(
                painterResource(R.drawable.ic_photo_camera_flip_24px),
                contentDescription = stringResource(R.string.media_action_switch),
            )
        }
    }
}

@Composable
private fun RecordingEffect(onTick: (Int) -> Unit, maxRecordingDuration: Duration) {
    // The running loop calls the latest onTick through this instead of the lambda captured when it
    // started.
    val updatedOnTick by rememberUpdatedState(onTick)
    LaunchedEffect(Unit) {
        // Seconds are derived from elapsedRealtime rather than counted from delays, so slow delays
        // do not add up into drift; for a 30 s limit, 2.3 s in gives remaining 27700 and at = 2300
        // / 1000 = 2.
        val limit = maxRecordingDuration.inWholeMilliseconds
        val target = SystemClock.elapsedRealtime() + limit
        var at = 0
        // The first tick reports 0 and the loop ends once at reaches the limit in whole seconds; a
        // limit under one second skips the loop, leaving the timer at 00:00.
        while (at < maxRecordingDuration.inWholeSeconds) {
            val remaining = target - SystemClock.elapsedRealtime()
            at = ((limit - remaining) / 1000).toInt()
            updatedOnTick(at)
            delay(1.seconds)
        }
    }
}

@Composable
private fun LoadingCameraPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = colorResource(R.color.primaryBlue))
    }
}

@Composable
private fun ErrorDialog(onClose: () -> Unit) {
    // Both dismissing the dialog and pressing its button close the screen, so no retry path exists
    // from here.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose) {
                Text(stringResource(R.string.action_close))
            }
        },
        text = { Text(stringResource(R.string.media_error_camera)) },
    )
}

/**
 * Formats a count of seconds as mm:ss; 125 gives 02:05, and hours are dropped by the modulo, so
 * 3725 also gives 02:05.
 */
private fun timeDisplay(time: Long): String {
    val minutes = time % 3600 / 60
    val seconds = time % 60
    // The default locale is passed to String.format, so the digits follow the device's number
    // format.
    return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun VideoRecorderCameraPreview() {
    VideoRecorderPreviewScaffold {
        // The preview renders the screen with no-op callbacks and a 30 second limit, so the header
        // label reads 00:30.
        VideoRecorderCameraScreen({}, {}, 30.seconds)
    }
}

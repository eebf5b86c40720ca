/*
 * Shows a centered button that asks for camera and microphone access, and hands off to the camera
 * as soon as both are granted. The button text says which permission is missing. Tapping it
 * launches one system request for both permissions, and the accompanist state then recomposes this
 * screen with the result.
 */
package com.calralia.casestatus.media.video

import android.Manifest
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.calralia.casestatus.R
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@Composable
fun SharedTransitionScope.VideoRecorderPermissionScreen(
    navigateToCamera: () -> Unit
) {
    val permissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
    )

    // This runs in the composition body, so navigateToCamera fires on every recomposition while
    // both are granted; the caller must tolerate repeat calls.
    if (permissionState.allPermissionsGranted) {
        navigateToCamera()
    }

    val revokedPermissions = permissionState.revokedPermissions.map(PermissionState::permission)
    // Camera takes precedence: if camera is revoked, alone or with audio, the video text shows;
    // otherwise the audio text shows, including when nothing is revoked.
    val requestPermissionText = if (revokedPermissions.contains(Manifest.permission.CAMERA)) {
        stringResource(R.string.video_record_grant_video_permission)
    } else {
        stringResource(R.string.video_record_grant_audio_permission)
    }


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Keyed on permissionState so the same click lambda is reused across recompositions until
        // the state object changes.
        val onClick = remember(permissionState) { { permissionState.launchMultiplePermissionRequest() } }
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.primaryBlue)
            )
        ) {
            Text(text = requestPermissionText)
        }
    }
}


/**
 * Preview with a no-op navigation callback; the scaffold's content lambda supplies the
 * SharedTransitionScope receiver this screen needs.
 */
@Composable
@PreviewMultipleDevices
private fun VideoRecorderPermissionPreview () {
    VideoRecorderPreviewScaffold {
        VideoRecorderPermissionScreen(
            navigateToCamera = {}
        )
    }
}

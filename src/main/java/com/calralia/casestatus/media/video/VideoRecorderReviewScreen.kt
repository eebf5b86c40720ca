/*
 * Lays out the review step of the video recorder as a column: a black top bar with a close button,
 * the recorded file playing in a platform VideoView, and a bottom row with retake and send. The
 * screen keeps no state of its own. The caller controls it entirely through the file, the
 * isSending flag and the three callbacks, and playback is stopped when the player leaves
 * composition.
 */
package com.calralia.casestatus.media.video

import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calralia.casestatus.R
import java.io.File

/**
 * The finished recording, played back with the standard media controls, with retake and send.
 * While [isSending], a spinner takes the send button's place.
 */
@Composable
fun VideoRecorderReviewScreen(
    file: File,
    isSending: Boolean,
    onClose: () -> Unit,
    onRetake: () -> Unit,
    onSend: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onClose,
                colors = IconButtonDefaults.iconButtonColors(contentColor = Color.White),
            ) {
                Icon(
                    painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.action_close),
                )
            }
        }
        // weight(1f) gives the player all the height left after the two rows, so the bottom
        // buttons stay on screen whatever the video's size.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The factory runs only when the view is first created and there is no update block,
            // so the file path is read and playback started once for this view's lifetime;
            // onRelease stops playback when the view leaves composition.
            AndroidView(
                factory = { context ->
                    VideoView(context).apply {
                        val controller = MediaController(context)
                        // Anchoring the controller to the video view itself places its playback
                        // bar over the player area.
                        controller.setAnchorView(this)
                        setMediaController(controller)
                        setVideoPath(file.absolutePath)
                        // Playback begins as soon as the view is created, without waiting for a
                        // tap.
                        start()
                    }
                },
                onRelease = { it.stopPlayback() },
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Retake is disabled while sending, so onRetake cannot fire during an upload.
            TextButton(onClick = onRetake, enabled = !isSending) {
                Text(text = stringResource(R.string.media_action_retake), color = Color.White)
            }
            // Replacing the send button with the spinner means onSend cannot be tapped a second
            // time while a send is in progress.
            if (isSending) {
                CircularProgressIndicator(color = colorResource(R.color.primaryBlue))
            } else {
                Button(
                    onClick = onSend,
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primaryBlue)),
                ) {
                    Text(text = stringResource(R.string.send))
                }
            }
        }
    }
}

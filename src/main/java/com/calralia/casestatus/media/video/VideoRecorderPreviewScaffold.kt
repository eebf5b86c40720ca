package com.calralia.casestatus.media.video

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The frame the video recorder's screens are shown in (by [VideoRecorderActivity] and the
 * previews): the theme, a black surface, and the SharedTransitionScope the screens extend.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun VideoRecorderPreviewScaffold(content: @Composable SharedTransitionScope.() -> Unit) {
    MaterialTheme {
        Surface(color = Color.Black, contentColor = Color.White) {
            SharedTransitionLayout {
                content()
            }
        }
    }
}

package com.calralia.casestatus.media.video

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Same spring as RecordButtonAnimateDp1, with the same group key. The segment is ignored, so both
 * directions animate identically.
 */
object RecordButtonAnimateDp2 :
    Lambda<SpringSpec<Dp>>(3),
    Function3<Transition.Segment<Boolean>, Composer, Int, SpringSpec<Dp>> {
    override fun invoke(
        segment: Transition.Segment<Boolean>,
        composer: Composer,
        changed: Int
    ): SpringSpec<Dp> {
        // Must pair with endReplaceGroup on every path. Tracing is bracketed only when a trace is
        // active, so untraced runs pay no cost.
        composer.startReplaceGroup(-575880366)
        if (isTraceInProgress()) {
            traceEventStart(
                -575880366,
                changed,
                -1,
                "androidx.compose.animation.core.animateDp.<anonymous> (Transition.kt:1994)"
            )
        }
        // Stops at the Dp visibility threshold rather than the exact target.
        val result = spring<Dp>(visibilityThreshold = Dp.VisibilityThreshold)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return result
    }
}

/*
 * Supplies the spring used whenever a Boolean transition animates a Dp value, wrapped in a Compose
 * replace group and optional trace section.
 */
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

object RecordButtonAnimateDp :
    Lambda<SpringSpec<Dp>>(3),
    Function3<Transition.Segment<Boolean>, Composer, Int, SpringSpec<Dp>> {
    override fun invoke(
        segment: Transition.Segment<Boolean>,
        composer: Composer,
        changed: Int
    ): SpringSpec<Dp> {
        // The group key doubles as the trace id, and this start must stay paired with
        // endReplaceGroup below so the composer's group stack stays balanced.
        composer.startReplaceGroup(-575880366)
        if (isTraceInProgress()) {
            traceEventStart(
                -575880366,
                changed,
                -1,
                "androidx.compose.animation.core.animateDp.<anonymous> (Transition.kt:1994)"
            )
        }
        // Segment and changed flags are ignored, so every state change gets the same default
        // spring, which stops once within Dp.VisibilityThreshold of its target.
        val result = spring<Dp>(visibilityThreshold = Dp.VisibilityThreshold)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return result
    }
}

package com.calralia.casestatus.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calralia.casestatus.databinding.ViewCaseStatusVideoPlayerBinding

/**
 * A status video: the player with a thumbnail, a play button, a progress spinner and an error
 * mark over it. [CaseStatusVideoController] drives it.
 */
class CaseStatusVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewCaseStatusVideoPlayerBinding =
        ViewCaseStatusVideoPlayerBinding.inflate(LayoutInflater.from(context), this)
}

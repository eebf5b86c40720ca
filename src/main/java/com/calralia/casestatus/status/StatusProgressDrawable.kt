package com.calralia.casestatus.status

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.calralia.casestatus.R
import com.calralia.casestatus.shared.Branding

/**
 * The status meter: one rounded segment per stage of the case type, the first [position] of them
 * filled with the brand colour and the rest grey. [position] is the 1-based number of the current
 * stage (0 = none); [totalLength] is the number of stages.
 */
class StatusProgressDrawable(context: Context, private val position: Int, private val totalLength: Int) : Drawable() {

    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Branding.getInstance().primaryColor }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.greyLight) }
    private val density = context.resources.displayMetrics.density

    override fun draw(canvas: Canvas) {
        val segments = totalLength.coerceAtLeast(1)
        val gap = 4 * density
        val height = (8 * density).coerceAtMost(bounds.height().toFloat())
        val top = bounds.exactCenterY() - height / 2
        val width = (bounds.width() - gap * (segments - 1)) / segments
        val rect = RectF()
        for (i in 0 until segments) {
            val left = bounds.left + i * (width + gap)
            rect.set(left, top, left + width, top + height)
            canvas.drawRoundRect(rect, height / 2, height / 2, if (i < position) filledPaint else emptyPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        filledPaint.alpha = alpha
        emptyPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        filledPaint.colorFilter = colorFilter
        emptyPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/*
 * Cuts the centred square out of a bitmap and draws it through a shader as an anti-aliased circle
 * on a new bitmap.
 */
package com.calralia.casestatus.shared

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that crops the image to a circle (centre square of the image).
 */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // E.g. 300×200 gives size 200, x 50, y 0.
        val size = minOf(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // The crop may return the source itself, so the source is recycled only when a copy was
        // made.
        if (squared != source) {
            source.recycle()
        }

        val config = squared.config ?: Bitmap.Config.ARGB_8888
        val bitmap = Bitmap.createBitmap(size, size, config)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        val radius = size / 2f
        Canvas(bitmap).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return bitmap
    }

    /**
     * Every instance returns the same key, so Picasso treats all circle crops as one
     * transformation in its cache.
     */
    override fun key(): String = "circle"
}

// Stand-in for the unserved library com.github.barteksc:android-pdf-viewer (not part of the app): a small view that shows every page of a PDF file, one under the other, drawn with android.graphics.pdf.PdfRenderer. Only the members the app calls exist.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** Number of pages shown by the last load (0 before, or when the file could not be read). */
    var pageCount = 0
        private set

    init {
        addView(ScrollView(context).apply { addView(pages) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Starts the configuration of a document read from [file]; [Configurator.load] shows it. */
    fun fromFile(file: File): Configurator = Configurator(file)

    inner class Configurator internal constructor(private val file: File) {

        /** Draws every page at the width of the view (the screen width before layout). */
        fun load() {
            pages.removeAllViews()
            pageCount = 0
            try {
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        val targetWidth = if (width > 0) width else resources.displayMetrics.widthPixels
                        for (index in 0 until renderer.pageCount) {
                            renderer.openPage(index).use { page ->
                                val scale = targetWidth.toFloat() / page.width
                                val bitmap = Bitmap.createBitmap(
                                    targetWidth, (page.height * scale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888
                                )
                                bitmap.eraseColor(Color.WHITE)
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                pages.addView(ImageView(context).apply {
                                    adjustViewBounds = true
                                    setImageBitmap(bitmap)
                                })
                            }
                        }
                        pageCount = renderer.pageCount
                    }
                }
            } catch (e: Exception) {
                Log.e("PDFView", "Cannot show $file", e)
            }
        }
    }
}

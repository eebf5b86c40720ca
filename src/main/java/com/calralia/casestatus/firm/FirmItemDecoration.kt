package com.calralia.casestatus.firm

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around the firm entries: [spacingPx] on the sides and below each entry, and above the
 * first one.
 */
class FirmItemDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val top = if (parent.getChildAdapterPosition(view) == 0) spacingPx else 0
        outRect.set(spacingPx, top, spacingPx, spacingPx)
    }
}

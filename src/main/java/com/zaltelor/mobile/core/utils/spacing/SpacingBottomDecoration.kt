package com.zaltelor.mobile.core.utils.spacing

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * This class is used as a decorator to the RecyclerView allowing for items to be "spaced" between one another.
 *
 * @param spacing Space between each item
 * @param includeLast Whether there should be a space / gap below the last item in the list
 */

class SpacingBottomDecoration(
        private val spacing: Int,
        private val includeLast: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Holds the last adapter index, not the item count: 5 items give 4. With no adapter
        // attached, no offset is set.
        val dataSize = parent.adapter?.itemCount?.minus(1) ?: return
        // A detached or removed view reports NO_POSITION (-1), which never matches, so it still
        // gets the spacing.
        if (!includeLast && position == dataSize) return
        outRect.bottom = spacing
    }
}

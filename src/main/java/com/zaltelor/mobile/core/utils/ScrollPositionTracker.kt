/*
 * Remembers and restores a RecyclerView's scroll position. attachRecyclerView must come first, or
 * either call throws NullPointerException. saveScrollPosition records the first visible adapter
 * position and its pixel offset, and restoreScrollPosition scrolls back to them. The layout
 * manager must be a LinearLayoutManager, or the cast fails.
 */
package com.zaltelor.mobile.core.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPositionTracker {

    private var recyclerView: RecyclerView? = null
    /**
     * NO_POSITION until a save finds a visible item.
     */
    private var firstVisiblePosition = RecyclerView.NO_POSITION
    private var scrollOffset = 0

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun saveScrollPosition() {
        recyclerView?.run {
            val layoutManager = linearLayoutManager
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            val firstChild = getChildAt(0)
            // The offset is the first child's leading edge minus padding. A top of -30 with
            // paddingTop 0 gives -30, so restoring shows the same partly scrolled item.
            scrollOffset = when (layoutManager.orientation) {
                RecyclerView.HORIZONTAL -> if (firstChild != null) (firstChild.left - paddingLeft) else 0
                RecyclerView.VERTICAL -> if (firstChild != null) (firstChild.top - paddingTop) else 0
                else -> 0
            }

        } ?: throw NullPointerException("You must attach the recyclerView first by calling attachRecyclerView() method")
    }

    /**
     * returns if we could restore the scroll position or not
     */
    fun restoreScrollPosition(): Boolean {
        recyclerView?.run {
            if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                linearLayoutManager.scrollToPositionWithOffset(firstVisiblePosition, scrollOffset)
            }
        } ?: throw NullPointerException("You must attach the recyclerView first by calling attachRecyclerView() method")
        // False when nothing was saved or no item was visible at save time; no scroll happens
        // then.
        return firstVisiblePosition != RecyclerView.NO_POSITION
    }

    private val linearLayoutManager: LinearLayoutManager
        get() = recyclerView!!.layoutManager as LinearLayoutManager

}

/*
 * Lets a nested RecyclerView child take gestures that cross this list's axis. Every intercepted
 * event passes through a ScrollDirectionDetector built for the layout manager's orientation, which
 * is vertical until one is set.
 */
package com.zaltelor.mobile.core.presentation.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NestedRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private var directionDetector = ScrollDirectionDetector(context, VERTICAL)

    override fun setLayoutManager(layoutManager: LayoutManager?) {
        super.setLayoutManager(layoutManager)
        if (layoutManager is LinearLayoutManager) {
            directionDetector = ScrollDirectionDetector(context, layoutManager.orientation)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // A down event during a fling halts it, so the touch starts a fresh gesture instead of
        // riding the momentum.
        if (e.action == MotionEvent.ACTION_DOWN && scrollState == SCROLL_STATE_SETTLING) stopScroll()

        return when {
            !directionDetector.shouldIntercept(e) -> super.onInterceptTouchEvent(e)
            findChildViewUnder(e.x, e.y) is RecyclerView -> false
            else -> super.onInterceptTouchEvent(e)
        }
    }
}

/*
 * A WebView that calls one registered listener while the vertical scroll position is within a
 * pixel threshold of the content's bottom, and that stops parent views from intercepting its
 * touches. setBottomReachedListener stores the listener and threshold that onScrollChanged checks
 * on every scroll, and clearing the listener turns the check off.
 */
package com.zaltelor.mobile.forms.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

class EulaWebView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attr, defStyleAttr) {

    private var bottomReachedListener: OnBottomReachedListener? = null
    private var bottomThreshold = 0

    fun clearBottomReachedListener() {
        bottomReachedListener = null
    }

    fun setBottomReachedListener(bottomReachedListener: OnBottomReachedListener, bottomThreshold: Int = 0) {
        this.bottomReachedListener = bottomReachedListener
        this.bottomThreshold = bottomThreshold
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        bottomReachedListener?.run {
            // Remaining distance is scroll range minus (scrollY + height). For example, a range of
            // 2000, scrollY 1200 and height 800 gives 0, which fires with the default threshold 0.
            // It fires again on each later scroll while still in range.
            if ((computeVerticalScrollRange() - (scrollY + height)) <= bottomThreshold) {
                onBottomReached(this@EulaWebView)
            }
        }
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        /*
         * Instructs all parent views not to intercept this touch event.
         */
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

    interface OnBottomReachedListener {
        fun onBottomReached(view: View)
    }
}

/*
 * Lets a view either take the status bar height as its top padding or have the top inset zeroed.
 * addTopPaddingForStatusBar replaces any existing insets listener and fixes the other three
 * paddings at their values at call time.
 */
package com.zaltelor.mobile.design.animation

import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat

fun View.addTopPaddingForStatusBar(
    paddingLeft: Int = this.paddingLeft,
    paddingRight: Int = this.paddingRight,
    paddingBottom: Int = this.paddingBottom
) {
    setOnApplyWindowInsetsListener { v: View, windowInsets: WindowInsets ->
        v.setPadding(paddingLeft, windowInsets.systemWindowInsetTop, paddingRight, paddingBottom)
        windowInsets
    }

    when {
        // A view that is not yet attached requests insets from an attach listener instead of right
        // away.
        isAttachedToWindow -> requestApplyInsets()
        else -> addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = v.requestApplyInsets()
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.ignoreTopPaddingForStatusBar() =
    ViewCompat.setOnApplyWindowInsetsListener(this, ZeroTopInsetsListener)

/*
 * Reports system bar sizes and window insets in pixels, for layouts drawn behind the bars. Bar
 * heights come from the framework's own dimension resources. The inset getters prefer the live
 * window insets and use those heights until the window is attached.
 */
package com.zaltelor.mobile.core.utils

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Sizes of the system bars, for padding content drawn behind them.
 */
object ScreenUtils {

    /** Height of the status bar in pixels; 0 when the system does not define one. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = context.systemDimension("status_bar_height")

    /** Height of the navigation bar in pixels; 0 when the system does not define one. */
    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int = context.systemDimension("navigation_bar_height")

    /**
     * Top system inset of the activity's window; the status bar height until the window is
     * attached.
     */
    @JvmStatic
    fun getTopInset(activity: Activity?): Int =
        activity?.window?.decorView?.rootWindowInsets?.systemWindowInsetTop
            ?: getStatusBarHeight(activity)

    /**
     * Bottom system inset of the activity's window; the navigation bar height until the window
     * is attached.
     */
    @JvmStatic
    fun getBottomInset(activity: Activity?): Int =
        activity?.window?.decorView?.rootWindowInsets?.systemWindowInsetBottom
            ?: getNavigationBarHeight(activity)

    /** Sets the view's layout height in pixels. */
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        // A view without layout params, such as one not yet added to a parent, is left unchanged.
        val params = view.layoutParams ?: return
        params.height = height
        // Assigning the params back requests a new layout; changing the field alone would not.
        view.layoutParams = params
    }

    private fun Context?.systemDimension(name: String): Int {
        val resources = this?.resources ?: return 0
        // getIdentifier returns 0 when the name is not defined, so the result is 0 in that case.
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}

/*
 * Reads system bar heights in pixels from the platform's "android" dimen resources and decides
 * whether a navigation bar is present by comparing the real display size with the usable display
 * size. getRealNavigationBarHeight checks presence first, then picks the portrait or landscape
 * resource from the current orientation. A resource that cannot be found yields 0 instead of
 * throwing.
 */
package com.zaltelor.mobile.core.binding

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

fun Context.getDimen(id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

private fun getNavigationBarHeight(activity: Activity): Int {
    val resources = activity.resources

    val id = resources.run {
        getIdentifier(
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                "navigation_bar_height"
            } else {
                "navigation_bar_height_landscape"
            },
            "dimen",
            "android"
        )
    }

    // getIdentifier returns 0 when no resource has that name, so the result falls back to a height
    // of 0.
    return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
}

fun Activity.getRealNavigationBarHeight() =
    if (hasNavigationBar(this)) getNavigationBarHeight(this) else 0

fun Context.getStatusBarHeight(): Int {
    val resources = this.resources
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")

    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

// A navigation bar is assumed when the usable display area is smaller than the real display size.
private fun hasNavigationBar(activity: Activity): Boolean {
    val hasMenuKey: Boolean
    val hasBackKey: Boolean

    activity.windowManager.defaultDisplay.run {
        val realDisplayMetrics = DisplayMetrics().apply { getRealMetrics(this) }
        val realHeight = realDisplayMetrics.heightPixels
        val realWidth = realDisplayMetrics.widthPixels
        val displayMetrics = DisplayMetrics().apply { getMetrics(this) }
        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels
        // A width gap means the bar takes horizontal space, as with a side bar. A height gap means
        // it sits at the bottom. For example, a real height of 2340 and a usable height of 2214
        // give 126 > 0, which counts as a bar.
        hasMenuKey = realWidth - displayWidth > 0

        hasBackKey = realHeight - displayHeight > 0
    }

    return hasMenuKey || hasBackKey
}

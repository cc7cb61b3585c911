@file:JvmName("SharedElementCoordinatorKt")

package com.zaltelor.mobile.coaching.presentation.plan.utils

import android.view.View

/**
 * Returns current view's properties on screen, including X, Y, Width and Height
 */
val View.sharedElementViewProperties: SharedElementViewProperties
    get() {
        // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
        val location = intArrayOf(0, 0)
        this.getLocationOnScreen(location)
        // Width and height are the laid-out size, so before layout both are 0; a zero source size
        // makes the coordinator's scale divide by zero.
        return SharedElementViewProperties(
            x = location[0],
            y = location[1],
            width = this.width,
            height = this.height
        )
    }

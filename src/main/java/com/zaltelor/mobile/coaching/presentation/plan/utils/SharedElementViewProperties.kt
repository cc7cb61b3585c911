package com.zaltelor.mobile.coaching.presentation.plan.utils

/**
 * A view's position on screen and its laid-out size, in pixels.
 */
data class SharedElementViewProperties(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)

package com.zaltelor.mobile.design.dashboard.donut

/**
 * One slice of the donut chart, with its appearance, value and labels.
 */
interface DonutSegment {
    val isAnimated: Boolean
    val color: Int
    val width: Float
    val startAngle: Float
    val isVisible: Boolean
    val isHighlighted: Boolean
    val labelResId: Int
    val value: Int
    val maxValue: Int
    val iconResId: Int
}

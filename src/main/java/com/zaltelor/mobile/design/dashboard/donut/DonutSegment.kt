package com.zaltelor.mobile.design.dashboard.donut

/**
 * One page of the donut chart: the arc sweep and offset, its colors and which parts are drawn.
 */
interface DonutSegment {
    val degrees: Float
    val degreesOffset: Float
    val divisions: Int
    val primaryDivisions: Int
    val secondaryDivisions: Int
    val colorRes: Int
    val secondaryArcColor: Int
    fun areDivisionsVisible(): Boolean
    fun hasDivisions(): Boolean
    fun hasSecondaryArc(): Boolean
}

/*
 * Supplies donut segments by index, along with how many there are.
 */
package com.zaltelor.mobile.design.dashboard.donut

interface DonutDataSource {
    fun getSegment(index: Int): DonutSegment?
    fun getCount(): Int
}

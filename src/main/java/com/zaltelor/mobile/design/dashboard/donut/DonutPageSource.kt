package com.zaltelor.mobile.design.dashboard.donut

/**
 * A donut pager adapter whose item list carries a wrap-around copy at each end: getRealCount is
 * the number of real pages, without those copies.
 */
interface DonutPageSource {
    fun getRealCount(): Int
}

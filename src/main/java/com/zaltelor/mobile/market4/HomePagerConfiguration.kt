package com.zaltelor.mobile.market4

/**
 * The logged-out welcome pager: how many of its pages are shown (HomePagerAdapter has four) and
 * whether the page dots are drawn.
 */
data class HomePagerConfiguration(
    val isDotIndicatorVisible: Boolean = true,
    val pageCount: Int = 4
)

package com.zaltelor.mobile.dashboard.presentation.view.data

/**
 * Hidden donut page. For showing nothing.
 */
object HiddenDonutPage : DonutPage()

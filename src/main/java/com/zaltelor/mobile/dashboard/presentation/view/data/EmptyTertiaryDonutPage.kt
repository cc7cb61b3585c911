package com.zaltelor.mobile.dashboard.presentation.view.data

/**
 * Empty tertiary donut page
 */
object EmptyTertiaryDonutPage : TertiaryDonutPage() {
    /**
     * Always empty, so this page reports no analytics.
     */
    val analyticsData = mapOf<String, String>()
}

/*
 * Each page must supply draw settings, and its analytics data defaults to an empty map.
 */
package com.zaltelor.mobile.dashboard.presentation.view.data

sealed class PrimaryDonutPage {

    abstract val drawSettings: DefaultDonutDrawSettings

    open val viewAnalyticsData: Map<String, String> = mapOf()
}

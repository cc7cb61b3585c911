package com.zaltelor.mobile.dashboard.domain.model

/**
 * Domain analytics metadata.
 */
data class DashboardAnalyticsData(
    val userFileType: String? = null,
    val setId: String? = null,
    val setName: String? = null,
    val secondaryVisible: Boolean? = null,
    val tertiaryVisible: Boolean? = null,
    val tertiaryCopy: String? = null
)

package com.zaltelor.mobile.filter.model

/**
 * Provides additional information about verticals.
 */
data class VerticalInfoData(val overseerVerticalId: String, val name: String)

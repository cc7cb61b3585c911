package com.zaltelor.mobile.dashboard.domain.model

/**
 * Domain dashboard status types.
 */
enum class DashboardStatus {
    /**
     * Adding constants can break exhaustive when expressions elsewhere.
     */
    PASS,
    DUPLICATE
}

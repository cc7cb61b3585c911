package com.zaltelor.mobile.coaching.presentation.plan.utils

/**
 * Defines an interface requiring implementers to expose a field [headerShouldShowShadow] which decides
 * if a shadow should be placed below a header.
 */
interface HeaderShadowManager {
    /**
     * True when a shadow should be drawn below the header; implementers decide when that holds.
     */
    val headerShouldShowShadow: Boolean
}

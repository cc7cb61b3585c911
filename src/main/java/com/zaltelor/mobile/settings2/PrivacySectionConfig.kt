/*
 * Groups three Boolean flags for the privacy section. As a data class, it is compared by value.
 */
package com.zaltelor.mobile.settings2

data class PrivacySectionConfig(
    val showQuotationsSearch: Boolean,
    val showRequestData: Boolean,
    val showEnhancedOffers: Boolean
)

/*
 * Holds one nullable opt-in flag for enhanced offers.
 */
package com.zaltelor.mobile.profile.domain.verification

data class UserSettings(val allowEnhancedOffers: Boolean?)

/*
 * Carries a url together with a verticalId, and equality needs both fields to match.
 */
package com.zaltelor.mobile.offers.navigation.effects

data class LaunchNextBestActions(val url: String, val verticalId: String):
NavigationEffect()

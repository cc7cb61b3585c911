/*
 * A url-only NavigationEffect that is told apart from LaunchWeb solely by its type.
 */
package com.zaltelor.mobile.offers.navigation.effects

data class OpenDeeplink(val url: String): NavigationEffect()

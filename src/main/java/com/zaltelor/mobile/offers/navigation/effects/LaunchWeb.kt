/*
 * A url-only NavigationEffect that differs from LaunchExternalBrowser only in its type.
 */
package com.zaltelor.mobile.offers.navigation.effects

data class LaunchWeb(val url: String): NavigationEffect()

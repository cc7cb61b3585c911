/*
 * A NavigationEffect that carries one url string, compared by value.
 */
package com.zaltelor.mobile.offers.navigation.effects

data class LaunchExternalBrowser(val url: String) : NavigationEffect()

/*
 * Receives navigation events: onNavigate with item data, and onBack.
 */
package com.zaltelor.mobile.analytics

interface NavigationListener {
  fun onNavigate(data: NavigationAnalyticsData)

  fun onBack()
}

/*
 * Lists the tracking calls the notifier makes: a banner being viewed, clicked or dismissed,
 * opening a banner destination starting, being skipped or failing, and a banner failing to load.
 */
package com.zaltelor.mobile.universalnotifier.analytics

import com.zaltelor.mobile.universalnotifier.model.BannerData
import com.zaltelor.mobile.universalnotifier.model.DestinationType

interface UniversalNotifierAnalytics {
    fun trackBannerClicked(banner: BannerData)
    fun trackOpenBannerDestinationStart(destination: String, destinationType: DestinationType)
    fun trackOpenBannerDestinationIgnored(destination: String, destinationType: DestinationType)
    fun trackOpenBannerDestinationFailed(destination: String, destinationType: DestinationType, error: Throwable)
    fun trackBannerDismissed(banner: BannerData)
    fun trackBannerViewed(banner: BannerData)
    fun trackGetBannerFailed(error: Throwable)
}

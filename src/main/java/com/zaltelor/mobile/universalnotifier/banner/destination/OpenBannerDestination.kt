/*
 * Abstraction for opening a banner's destination from an activity, implemented by
 * BannerDestinationOpener.
 */
package com.zaltelor.mobile.universalnotifier.banner.destination

import android.app.Activity
import com.zaltelor.mobile.universalnotifier.model.BannerData

interface OpenBannerDestination {

    fun open(activity: Activity, banner: BannerData)
}

package com.zaltelor.mobile.universalnotifier.feature.view.model

/** One-shot events of the banner. */
sealed class BannerEvent

/** The banner was dismissed or opened and leaves the screen. */
object CloseBanner : BannerEvent()

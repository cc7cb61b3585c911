/*
 * Loads a banner, shows it if it is usable, and handles its dismissal or click. start subscribes
 * to the banner use case. A result is kept only if its destination type is supported and it is not
 * already dismissed; it then becomes currentBanner, is posted as view data and is tracked as
 * viewed. dismissBanner and openBanner act only while a banner is held. Each of them marks the
 * banner dismissed, tracks analytics and posts a CloseBanner event.
 */
package com.zaltelor.mobile.universalnotifier.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.universalnotifier.usecase.DismissedBannerStore
import com.zaltelor.mobile.universalnotifier.usecase.GetBannerUseCase
import com.zaltelor.mobile.universalnotifier.model.BannerData
import com.zaltelor.mobile.universalnotifier.model.DestinationType
import com.zaltelor.mobile.universalnotifier.model.UniversalNotifierData
import com.zaltelor.mobile.universalnotifier.analytics.UniversalNotifierAnalytics
import com.zaltelor.mobile.universalnotifier.banner.destination.OpenBannerDestination
import com.zaltelor.mobile.universalnotifier.feature.view.model.BannerEvent
import com.zaltelor.mobile.universalnotifier.feature.view.model.BannerViewData
import com.zaltelor.mobile.universalnotifier.feature.view.model.CloseBanner

class UniversalNotifierViewModel(
    private val universalNotifierAnalytics: UniversalNotifierAnalytics,
    private val getUniversalNotifierUseCase: GetBannerUseCase,
    private val bannerDismissedUseCase: DismissedBannerStore,
    private val openBannerDestinationUtil: OpenBannerDestination
) : DisposableViewModel() {

    /**
     * This is set only by a successful, valid load, and while it is null the dismiss and open
     * calls do nothing. It stays set after dismissing or opening.
     */
    private var currentBanner: BannerData? = null

    private val _viewData: MutableLiveData<Resource<BannerViewData>> = MutableLiveData()
    val viewData: LiveData<Resource<BannerViewData>> = _viewData

    private val _events: MutableLiveData<Event<BannerEvent>> = MutableLiveData()
    val events: LiveData<Event<BannerEvent>> = _events

    fun dismissBanner() {
        currentBanner?.let {
            bannerDismissedUseCase.dismiss(it.id)
            universalNotifierAnalytics.trackBannerDismissed(it)
            postEvent(CloseBanner)
        }
    }

    /**
     * The destination is opened before the banner is marked dismissed. With
     * BannerDestinationOpener, opening failures are caught and tracked, so the banner is still
     * dismissed and closed.
     */
    fun openBanner(activity: Activity) {
        currentBanner?.let {
            openBannerDestinationUtil.open(activity, it)
            bannerDismissedUseCase.dismiss(it.id)
            universalNotifierAnalytics.trackBannerClicked(it)
            postEvent(CloseBanner)
        }
    }

    /**
     * Errors from the stream go to getBannerFailure, which only tracks them, so no view data is
     * posted.
     */
    fun start() {
        getUniversalNotifierUseCase.execute()
            .subscribe(::getBannerSuccess, ::getBannerFailure)
            .bind()
    }

    private fun getBannerSuccess(universalNotifierData: UniversalNotifierData) {
        val supportedDestinationTypes = setOf(
            DestinationType.EXTERNAL_BROWSER,
            DestinationType.WEBVIEW,
            DestinationType.DEEPLINK
        )
        // Example: a null banner, a banner with destination type UNKNOWN, or one whose id is
        // already dismissed gives null. In that case nothing is posted or tracked, and
        // currentBanner keeps any earlier value.
        val validBanner = universalNotifierData.banner
            ?.takeIf { it.destinationType in supportedDestinationTypes }
            ?.takeIf { !bannerDismissedUseCase.isDismissed(it.id) }
        if (validBanner != null) {
            currentBanner = validBanner
            postViewData(validBanner.toViewData())
            universalNotifierAnalytics.trackBannerViewed(validBanner)
        }
    }

    private fun getBannerFailure(error: Throwable) {
        universalNotifierAnalytics.trackGetBannerFailed(error)
    }

    private fun BannerData.toViewData(): BannerViewData {
        return BannerViewData(title, message, ctaText)
    }

    /**
     * postValue lets this be called off the main thread; LiveData delivers the value to observers
     * on the main thread.
     */
    private fun postViewData(viewData: BannerViewData) {
        _viewData.postValue(Resource.Data(viewData))
    }

    private fun postEvent(event: BannerEvent) {
        _events.postValue(Event(event))
    }
}

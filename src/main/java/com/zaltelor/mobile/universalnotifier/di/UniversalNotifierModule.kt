/*
 * Dagger module that binds the notifier's abstractions to concrete classes. Analytics goes to the
 * Segment implementation, destination opening to BannerDestinationOpener, and the view model is
 * constructed directly. The view model and the opener both depend on UniversalNotifierAnalytics,
 * so both report through whatever analytics binding the graph supplies. No method here has a scope
 * annotation.
 */
package com.zaltelor.mobile.universalnotifier.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.universalnotifier.usecase.DismissedBannerStore
import com.zaltelor.mobile.universalnotifier.usecase.GetBannerUseCase
import com.zaltelor.mobile.universalnotifier.usecase.UrlBuilder
import com.zaltelor.mobile.universalnotifier.analytics.SegmentUniversalNotifierAnalytics
import com.zaltelor.mobile.universalnotifier.analytics.UniversalNotifierAnalytics
import com.zaltelor.mobile.universalnotifier.banner.destination.BannerDestinationOpener
import com.zaltelor.mobile.universalnotifier.banner.destination.OpenBannerDestination
import com.zaltelor.mobile.universalnotifier.viewmodel.UniversalNotifierViewModel
import dagger.Module
import dagger.Provides

@Module
class UniversalNotifierModule {

    /**
     * Passes the arguments to the constructor in the same order it declares them.
     */
    @Provides
    fun provideUniversalNotifier(
        universalNotifierAnalytics: UniversalNotifierAnalytics,
        getUniversalNotifierUseCase: GetBannerUseCase,
        bannerDismissedUseCase: DismissedBannerStore,
        openBannerDestinationUtil: OpenBannerDestination
    ): UniversalNotifierViewModel = UniversalNotifierViewModel(
        universalNotifierAnalytics,
        getUniversalNotifierUseCase,
        bannerDismissedUseCase,
        openBannerDestinationUtil
    )

    /**
     * Receives the same analytics binding the view model uses. Without scoping, though, each
     * request gets its own analytics instance.
     */
    @Provides
    fun provideOpenBannerDestinationUtil(
        analytics: UniversalNotifierAnalytics,
        webUtils: LinkLauncher,
        screenNavigator: Navigator,
        getUniversalNotifierUrlUseCase: UrlBuilder
    ): OpenBannerDestination = BannerDestinationOpener(analytics, webUtils, screenNavigator, getUniversalNotifierUrlUseCase)

    /**
     * This is the only binding here that depends on SegmentWrapper. Changing it changes the
     * tracking backend for everything in this module that injects UniversalNotifierAnalytics.
     */
    @Provides
    fun provideUniversalNotifierAnalytics(
        segment: SegmentWrapper
    ): UniversalNotifierAnalytics = SegmentUniversalNotifierAnalytics(segment)
}

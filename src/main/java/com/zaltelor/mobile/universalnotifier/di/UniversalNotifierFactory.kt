/*
 * Creates the notifier view model. get() resolves four providers: the analytics, the
 * banner-loading use case, the dismissed-banner store and the destination opener. It passes them
 * to UniversalNotifierModule.provideUniversalNotifier through the static proxy, which throws
 * NullPointerException if the result is null. create only stores the module and providers. The
 * module constructs a new view model each time, so any sharing has to happen outside this factory.
 */
package com.zaltelor.mobile.universalnotifier.di

import com.zaltelor.mobile.universalnotifier.usecase.DismissedBannerStore
import com.zaltelor.mobile.universalnotifier.usecase.GetBannerUseCase
import com.zaltelor.mobile.universalnotifier.analytics.UniversalNotifierAnalytics
import com.zaltelor.mobile.universalnotifier.banner.destination.OpenBannerDestination
import com.zaltelor.mobile.universalnotifier.viewmodel.UniversalNotifierViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * get() passes these providers' values to the module by position. They must stay in the same order
 * as the parameters of provideUniversalNotifier, or arguments of the same type could be swapped
 * without any error.
 */
class UniversalNotifierFactory(
    private val module: UniversalNotifierModule,
    private val universalNotifierAnalyticsProvider: Provider<UniversalNotifierAnalytics>,
    private val getUniversalNotifierUseCaseProvider: Provider<GetBannerUseCase>,
    private val bannerDismissedUseCaseProvider: Provider<DismissedBannerStore>,
    private val openBannerDestinationUtilProvider: Provider<OpenBannerDestination>
) : Factory<UniversalNotifierViewModel> {

    /**
     * Returns a new UniversalNotifierViewModel on every call. Resolving the opener provider may
     * also build its own dependencies first.
     */
    override fun get(): UniversalNotifierViewModel = proxyProvideUniversalNotifier(
        module,
        universalNotifierAnalyticsProvider.get(),
        getUniversalNotifierUseCaseProvider.get(),
        bannerDismissedUseCaseProvider.get(),
        openBannerDestinationUtilProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: UniversalNotifierModule,
            universalNotifierAnalyticsProvider: Provider<UniversalNotifierAnalytics>,
            getUniversalNotifierUseCaseProvider: Provider<GetBannerUseCase>,
            bannerDismissedUseCaseProvider: Provider<DismissedBannerStore>,
            openBannerDestinationUtilProvider: Provider<OpenBannerDestination>
        ): UniversalNotifierFactory = UniversalNotifierFactory(
            module,
            universalNotifierAnalyticsProvider,
            getUniversalNotifierUseCaseProvider,
            bannerDismissedUseCaseProvider,
            openBannerDestinationUtilProvider
        )

        // Takes dependencies that are already resolved, so callers can build the view model
        // without going through providers. A null result from the module throws
        // NullPointerException with the @Provides message.
        fun proxyProvideUniversalNotifier(
            instance: UniversalNotifierModule,
            universalNotifierAnalytics: UniversalNotifierAnalytics,
            getUniversalNotifierUseCase: GetBannerUseCase,
            bannerDismissedUseCase: DismissedBannerStore,
            openBannerDestinationUtil: OpenBannerDestination
        ): UniversalNotifierViewModel = Preconditions.checkNotNull(
            instance.provideUniversalNotifier(
                universalNotifierAnalytics,
                getUniversalNotifierUseCase,
                bannerDismissedUseCase,
                openBannerDestinationUtil
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}

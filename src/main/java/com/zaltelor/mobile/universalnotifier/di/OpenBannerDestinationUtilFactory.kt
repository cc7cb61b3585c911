/*
 * Builds an OpenBannerDestination. It takes the analytics, link launcher, navigator and URL
 * builder from their providers and hands them to
 * UniversalNotifierModule.provideOpenBannerDestinationUtil. create only stores the providers, and
 * nothing is resolved until get() runs. Because get() resolves every provider on each call,
 * whether instances are shared depends on how those providers are bound.
 */
package com.zaltelor.mobile.universalnotifier.di

import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.universalnotifier.usecase.UrlBuilder
import com.zaltelor.mobile.universalnotifier.analytics.UniversalNotifierAnalytics
import com.zaltelor.mobile.universalnotifier.banner.destination.OpenBannerDestination
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OpenBannerDestinationUtilFactory(
    private val module: UniversalNotifierModule,
    private val universalNotifierAnalyticsProvider: Provider<UniversalNotifierAnalytics>,
    private val webUtilsProvider: Provider<LinkLauncher>,
    private val screenNavigatorProvider: Provider<Navigator>,
    private val getUniversalNotifierUrlUseCaseProvider: Provider<UrlBuilder>
) : Factory<OpenBannerDestination> {

    /**
     * Resolves the four providers in parameter order each time it is called. Nothing is cached
     * here, and the module builds a new BannerDestinationOpener on every call.
     */
    override fun get(): OpenBannerDestination = proxyProvideOpenBannerDestinationUtil(
        module,
        universalNotifierAnalyticsProvider.get(),
        webUtilsProvider.get(),
        screenNavigatorProvider.get(),
        getUniversalNotifierUrlUseCaseProvider.get()
    )

    companion object {
        // @JvmStatic lets Java callers call create as a static method on the class.
        @JvmStatic
        fun create(
            module: UniversalNotifierModule,
            universalNotifierAnalyticsProvider: Provider<UniversalNotifierAnalytics>,
            webUtilsProvider: Provider<LinkLauncher>,
            screenNavigatorProvider: Provider<Navigator>,
            getUniversalNotifierUrlUseCaseProvider: Provider<UrlBuilder>
        ): OpenBannerDestinationUtilFactory = OpenBannerDestinationUtilFactory(
            module,
            universalNotifierAnalyticsProvider,
            webUtilsProvider,
            screenNavigatorProvider,
            getUniversalNotifierUrlUseCaseProvider
        )

        // Checks that the module did not return null. A null result throws NullPointerException
        // with the @Provides message instead of reaching callers.
        fun proxyProvideOpenBannerDestinationUtil(
            instance: UniversalNotifierModule,
            analytics: UniversalNotifierAnalytics,
            webUtils: LinkLauncher,
            screenNavigator: Navigator,
            getUniversalNotifierUrlUseCase: UrlBuilder
        ): OpenBannerDestination = Preconditions.checkNotNull(
            instance.provideOpenBannerDestinationUtil(analytics, webUtils, screenNavigator, getUniversalNotifierUrlUseCase),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}

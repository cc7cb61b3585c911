/*
 * Dagger Factory that delays building a NoMissedPaymentsViewModelFactory until get() is called. It
 * keeps the module plus one Provider per dependency. get() resolves each provider and passes the
 * values to the static provide function, which delegates to
 * NoMissedPaymentsModule.providePresenter and rejects a null result. The companion's create() only
 * wraps the constructor, so callers can build the factory without naming it.
 */
package com.zaltelor.mobile.resolve.nomissedpayments.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewmodel.NoMissedPaymentsViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NoMissedPaymentsPresenterFactory(
    private val module: NoMissedPaymentsModule,
    private val screenNavigatorProvider: Provider<Navigator>,
    private val resolveAnalyticsProvider: Provider<ResolveAnalytics>,
    private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<NoMissedPaymentsViewModelFactory> {

    /**
     * Each call resolves all three providers afresh, so this factory keeps no value between calls.
     */
    override fun get(): NoMissedPaymentsViewModelFactory {
        return provideNoMissedPaymentsPresenter(
            module,
            screenNavigatorProvider.get(),
            resolveAnalyticsProvider.get(),
            resourceProviderProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            module: NoMissedPaymentsModule,
            screenNavigatorProvider: Provider<Navigator>,
            resolveAnalyticsProvider: Provider<ResolveAnalytics>,
            resourceProviderProvider: Provider<ResourceProvider>
        ): NoMissedPaymentsPresenterFactory =
            NoMissedPaymentsPresenterFactory(
                module,
                screenNavigatorProvider,
                resolveAnalyticsProvider,
                resourceProviderProvider
            )

        /**
         * checkNotNull throws NullPointerException with this message if the module yields null;
         * otherwise the same instance is returned.
         */
        fun provideNoMissedPaymentsPresenter(
            module: NoMissedPaymentsModule,
            screenNavigator: Navigator,
            resolveAnalytics: ResolveAnalytics,
            resourceProvider: ResourceProvider
        ): NoMissedPaymentsViewModelFactory =
            Preconditions.checkNotNull(
                module.providePresenter(screenNavigator, resolveAnalytics, resourceProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}

/*
 * Factory for ResolveLandingPageViewModelFactory. It holds the module and five providers. Each
 * get() resolves all five and routes them through a static helper to the module's provider method,
 * rejecting a null result.
 */
package com.zaltelor.mobile.resolve.landing.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageSource
import com.zaltelor.mobile.resolve.landingpage.presentation.ResolveLandingPageViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The providers are numbered in the module method's parameter order: schedulers, landing source,
 * analytics, navigator, resources. This is not the order the view-model factory constructor uses.
 */
class ResolveLandingPageViewModelProvider(
    private val module: ResolveLandingPageModule,
    private val param0: Provider<SchedulerProvider>,
    private val param1: Provider<LandingPageSource>,
    private val param2: Provider<ResolveAnalytics>,
    private val param3: Provider<Navigator>,
    private val param4: Provider<ResourceProvider>
) : Factory<ResolveLandingPageViewModelFactory> {
    /**
     * All five providers are resolved left to right on every call, and nothing is cached between
     * calls.
     */
    override fun get(): ResolveLandingPageViewModelFactory =
            provideResolveLandingPageViewModelFactory(
                module,
                param0.get(),
                param1.get(),
                param2.get(),
                param3.get(),
                param4.get()
            )

    companion object {
        // @JvmStatic exposes create as a static method for Java callers. It stores the providers
        // without resolving them.
        @JvmStatic
        fun create(
            module: ResolveLandingPageModule,
            param0: Provider<SchedulerProvider>,
            param1: Provider<LandingPageSource>,
            param2: Provider<ResolveAnalytics>,
            param3: Provider<Navigator>,
            param4: Provider<ResourceProvider>
        ): ResolveLandingPageViewModelProvider =
                ResolveLandingPageViewModelProvider(
                    module,
                    param0,
                    param1,
                    param2,
                    param3,
                    param4
                )

        // Works with already resolved values. checkNotNull throws NullPointerException with the
        // message below if the module returns null.
        fun provideResolveLandingPageViewModelFactory(
            module: ResolveLandingPageModule,
            param0: SchedulerProvider,
            param1: LandingPageSource,
            param2: ResolveAnalytics,
            param3: Navigator,
            param4: ResourceProvider
        ): ResolveLandingPageViewModelFactory =
                Preconditions.checkNotNull(
                    module.provideResolveLandingPageViewModelFactory(
                        param0,
                        param1,
                        param2,
                        param3,
                        param4
                    ),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}

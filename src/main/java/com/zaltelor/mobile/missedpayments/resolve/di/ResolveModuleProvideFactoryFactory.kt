/*
 * Implements Dagger's Factory for the ResolveMissedPaymentsViewModelFactory binding by delegating
 * to ResolveModule. The instance holds one Provider per parameter of the module method. get()
 * pulls a value from each, in parameter order, and hands them to the module through
 * proxyProvideViewModelFactory, which also rejects a null result. create and the constructor are
 * two equivalent ways to build it.
 */
package com.zaltelor.mobile.missedpayments.resolve.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageRefreshSource
import com.zaltelor.mobile.missedpayments.resolve.ui.ResolveMissedPaymentsViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveModuleProvideFactoryFactory(
    private val module: ResolveModule,
    private val param0: Provider<ResourceProvider>,
    private val param1: Provider<LandingPageRefreshSource>,
    private val param2: Provider<ResolveAnalytics>,
    private val param3: Provider<Navigator>,
    private val param4: Provider<SchedulerProvider>
) : Factory<ResolveMissedPaymentsViewModelFactory> {

    /**
     * Every provider is called anew on each get(), so unscoped dependencies yield new instances
     * per call.
     */
    override fun get(): ResolveMissedPaymentsViewModelFactory =
        proxyProvideViewModelFactory(module, param0.get(), param1.get(), param2.get(), param3.get(), param4.get())

    companion object {
        @JvmStatic
        fun create(
            module: ResolveModule,
            param0: Provider<ResourceProvider>,
            param1: Provider<LandingPageRefreshSource>,
            param2: Provider<ResolveAnalytics>,
            param3: Provider<Navigator>,
            param4: Provider<SchedulerProvider>
        ): ResolveModuleProvideFactoryFactory =
            ResolveModuleProvideFactoryFactory(module, param0, param1, param2, param3, param4)

        // Shared by get() and by callers that already hold the values. A null from the module
        // becomes a NullPointerException carrying the message below, rather than a null injected
        // downstream.
        fun proxyProvideViewModelFactory(
            module: ResolveModule,
            param0: ResourceProvider,
            param1: LandingPageRefreshSource,
            param2: ResolveAnalytics,
            param3: Navigator,
            param4: SchedulerProvider
        ): ResolveMissedPaymentsViewModelFactory = Preconditions.checkNotNull(
            module.provideResolveMissedPaymentsViewModelFactory(param0, param1, param2, param3, param4),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}

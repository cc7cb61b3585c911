/*
 * A Dagger Factory for SplashViewModel holds the module and one Provider per dependency. Each get
 * call pulls values from those providers and delegates to SplashModule.provideSplashViewModel. The
 * static create and provideSplashViewModel let callers build the factory or run the provision
 * without an instance.
 */
package com.zaltelor.mobile.splash.presentation.di

import com.zaltelor.mobile.auth.token.IsLoggedInUseCase
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.splash.presentation.SplashViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SplashViewModelFactory(private val module: SplashModule,
                             private val param0: Provider<IsLoggedInUseCase>,
                             private val param1: Provider<SchedulerProvider>,
                             private val param2: Provider<AnalyticsTracker>) : Factory<SplashViewModel> {
    /**
     * The providers are read on every get, so nothing is cached here.
     */
    override fun get() = provideSplashViewModel(module,
            param0.get(),
            param1.get(),
            param2.get())

    companion object {
        @JvmStatic
        fun create(module: SplashModule,
                   param0: Provider<IsLoggedInUseCase>,
                   param1: Provider<SchedulerProvider>,
                   param2: Provider<AnalyticsTracker>): SplashViewModelFactory =
                SplashViewModelFactory(module, param0, param1,
                        param2)

        fun provideSplashViewModel(module: SplashModule,
                                   param0: IsLoggedInUseCase,
                                   param1: SchedulerProvider,
                                   param2: AnalyticsTracker): SplashViewModel =
                Preconditions.checkNotNull(module.provideSplashViewModel(param0, param1,
                        param2), "Cannot return null from a non-@Nullable @Provides method")
    }
}

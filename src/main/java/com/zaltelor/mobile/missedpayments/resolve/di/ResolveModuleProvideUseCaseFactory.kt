/*
 * Implements Dagger's Factory for the LandingPageRefreshSource binding. get() takes a
 * MissedPaymentsRepository from its provider and asks ResolveModule to wrap it, through
 * proxyProvideSetMissedPaymentsResolvedUseCase.
 */
package com.zaltelor.mobile.missedpayments.resolve.di

import com.zaltelor.mobile.resolve.missedpayments.repository.MissedPaymentsRepository
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageRefreshSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveModuleProvideUseCaseFactory(
    private val module: ResolveModule,
    private val param0: Provider<MissedPaymentsRepository>
) : Factory<LandingPageRefreshSource> {

    override fun get(): LandingPageRefreshSource =
        proxyProvideSetMissedPaymentsResolvedUseCase(module, param0.get())

    companion object {
        // @JvmStatic lets Java code call create on the class itself rather than through Companion.
        @JvmStatic
        fun create(
            module: ResolveModule,
            param0: Provider<MissedPaymentsRepository>
        ): ResolveModuleProvideUseCaseFactory = ResolveModuleProvideUseCaseFactory(module, param0)

        // Fails with a NullPointerException if the module returns null, so the view-model factory
        // never receives a null refresh source.
        fun proxyProvideSetMissedPaymentsResolvedUseCase(
            module: ResolveModule,
            param0: MissedPaymentsRepository
        ): LandingPageRefreshSource = Preconditions.checkNotNull(
            module.provideSetMissedPaymentsResolvedUseCase(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}

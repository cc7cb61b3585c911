/*
 * Produces SetOnboardingSeenUseCase instances: get() resolves the repository Provider and then the
 * scheduler Provider, calls OffersModule.provideSetOnboardingSeenUseCase, and throws on a null
 * result.
 */
package com.zaltelor.mobile.offers.productpicker.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.onboarding.usecase.SetOnboardingSeenUseCase
import com.zaltelor.mobile.offers.repository.OfferRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * param0 is the repository Provider and param1 the scheduler Provider, matching the order of the
 * module method's parameters.
 */
public class SetOnboardingSeenUseCaseFactory(
    private val module: OffersModule,
    private val param0: Provider<OfferRepository>,
    private val param1: Provider<SchedulerProvider>,
) : Factory<SetOnboardingSeenUseCase> {
    /**
     * Neither Provider is resolved until get() runs, so each use case gets the instances the
     * Providers hand out at that time.
     */
    override fun `get`(): SetOnboardingSeenUseCase = provideSetOnboardingSeenUseCase(module,
        param0.get(), param1.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: OffersModule,
            param0: Provider<OfferRepository>,
            param1: Provider<SchedulerProvider>,
        ): SetOnboardingSeenUseCaseFactory = SetOnboardingSeenUseCaseFactory(module,
            param0, param1)

        // Static path for callers whose dependencies are already resolved, doing only the module
        // call and the null check.
        public fun provideSetOnboardingSeenUseCase(
            module: OffersModule,
            param0: OfferRepository,
            param1: SchedulerProvider,
        ): SetOnboardingSeenUseCase =
            Preconditions.checkNotNull(module.provideSetOnboardingSeenUseCase(param0, param1),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}

/*
 * Supplies DiagnosisRepository to the graph by passing the provided API and scheduler to
 * ResolveModule.provideResolveRepository and checking that the result is not null.
 */
package com.zaltelor.mobile.resolve.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory for ResolveModule.provideResolveRepository; param0 supplies the MissedPaymentsApi and
 * param1 the SchedulerProvider, both resolved lazily inside get().
 */
class ResolveRepositoryFactory(
    private val module: ResolveModule,
    private val param0: Provider<MissedPaymentsApi>,
    private val param1: Provider<SchedulerProvider>
) : Factory<DiagnosisRepository> {

    override fun get(): DiagnosisRepository = provideResolveRepository(
        module,
        param0.get(),
        param1.get()
    )

    companion object {

        @JvmStatic
        fun create(
            module: ResolveModule,
            param0: Provider<MissedPaymentsApi>,
            param1: Provider<SchedulerProvider>
        ) = ResolveRepositoryFactory(module, param0, param1)

        // This can be called without a factory instance when the dependencies are already at hand.
        // A null from the module throws NullPointerException with the message below.
        fun provideResolveRepository(
            module: ResolveModule,
            param0: MissedPaymentsApi,
            param1: SchedulerProvider
        ): DiagnosisRepository = Preconditions.checkNotNull(
            module.provideResolveRepository(
                param0,
                param1
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}

/*
 * Factory for LandingPageSource. get() resolves a LandingPageMapper and a
 * MissedPaymentsRepository, in that order. It hands them to a static helper that calls the
 * module's provideLandingPageSource and null-checks what it returns.
 */
package com.zaltelor.mobile.resolve.landing.di

import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageMapper
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageSource
import com.zaltelor.mobile.resolve.missedpayments.repository.MissedPaymentsRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ResolveLandingPageUseCaseProvider(
    private val module: ResolveLandingPageModule,
    private val param0: Provider<LandingPageMapper>,
    private val param1: Provider<MissedPaymentsRepository>
) : Factory<LandingPageSource> {
    /**
     * param0 is the mapper and param1 the repository. Swapping them would not compile because
     * their types differ.
     */
    override fun get(): LandingPageSource =
            provideLandingPageSource(
                module,
                param0.get(),
                param1.get()
            )

    companion object {
        // Only captures the module and the providers; resolution is deferred until get().
        @JvmStatic
        fun create(
            module: ResolveLandingPageModule,
            param0: Provider<LandingPageMapper>,
            param1: Provider<MissedPaymentsRepository>
        ): ResolveLandingPageUseCaseProvider =
                ResolveLandingPageUseCaseProvider(
                    module,
                    param0,
                    param1
                )

        // Throws NullPointerException with the message below if the module yields null.
        fun provideLandingPageSource(
            module: ResolveLandingPageModule,
            param0: LandingPageMapper,
            param1: MissedPaymentsRepository
        ): LandingPageSource =
                Preconditions.checkNotNull(
                    module.provideLandingPageSource(
                        param0,
                        param1
                    ),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}

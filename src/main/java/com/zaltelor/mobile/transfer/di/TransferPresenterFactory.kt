/*
 * Dagger-style factory producing CountdownViewModel through TransferModule. get() resolves a
 * Countdown, then a TransferAnalytics, from their providers and passes both to the static helper.
 * The helper delegates to the module's provideTransferPresenter and checks the result for null.
 * create() is the static entry point that pairs the module with the two providers.
 */
package com.zaltelor.mobile.transfer.di

import com.zaltelor.mobile.countdown.Countdown
import com.zaltelor.mobile.transfer.analytics.TransferAnalytics
import com.zaltelor.mobile.countdown2.CountdownViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class TransferPresenterFactory(
        private val module: TransferModule,
        private val useCaseProvider: Provider<Countdown>,
        private val analyticsProvider: Provider<TransferAnalytics>
) : Factory<CountdownViewModel> {
    /**
     * Kotlin evaluates arguments left to right, so the countdown is resolved before the analytics
     * on every call, and each call yields a new view model.
     */
    override fun get(): CountdownViewModel = provideTransferPresenter(
        module,
        useCaseProvider.get(),
        analyticsProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: TransferModule,
            useCaseProvider: Provider<Countdown>,
            analyticsProvider: Provider<TransferAnalytics>
        ): TransferPresenterFactory =
                TransferPresenterFactory(module, useCaseProvider, analyticsProvider)

        // Shared by get() and by callers that already hold both dependencies.
        fun provideTransferPresenter(
            module: TransferModule,
            useCase: Countdown,
            transferAnalytics: TransferAnalytics
        ): CountdownViewModel {
            val instance = module.provideTransferPresenter(useCase, transferAnalytics)
            // Throws NullPointerException with this message if the module returned null.
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

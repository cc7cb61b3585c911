/*
 * Dagger module wiring the transfer screen. It builds the analytics from a SegmentWrapper and a
 * Countdown. The CountdownViewModel needs both of these, so Dagger must resolve them before the
 * view model can be provided.
 */
package com.zaltelor.mobile.transfer.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.countdown.Countdown
import com.zaltelor.mobile.countdown.DefaultCountdown
import com.zaltelor.mobile.transfer.analytics.TransferAnalytics
import com.zaltelor.mobile.countdown2.CountdownViewModel
import dagger.Module
import dagger.Provides

@Module
class TransferModule {
    /**
     * Names the constructor argument so the call stays correct even if the parameters are
     * reordered.
     */
    @Provides
    fun provideTransferAnalytics(segment: SegmentWrapper): TransferAnalytics {
        return TransferAnalytics(segment = segment)
    }

    /**
     * A new one-second countdown for each transfer screen.
     */
    @Provides
    fun provideCountdown(): Countdown = DefaultCountdown()

    /**
     * Declared type is CountdownViewModel, so anything injecting that type gets this build, not
     * one named after the transfer presenter.
     */
    @Provides
    fun provideTransferPresenter(
        useCase: Countdown,
        transferAnalytics: TransferAnalytics
    ): CountdownViewModel {
        return CountdownViewModel(
            countdownUseCase = useCase,
            transferAnalytics = transferAnalytics
        )
    }
}

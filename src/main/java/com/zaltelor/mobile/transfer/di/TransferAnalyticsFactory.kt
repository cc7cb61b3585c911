/*
 * Dagger-style factory that builds TransferAnalytics on demand. get() pulls a SegmentWrapper from
 * its provider and hands it, with the module, to the static helper. The helper asks TransferModule
 * for the instance and rejects null, so callers always receive a non-null object or an exception.
 */
package com.zaltelor.mobile.transfer.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.transfer.analytics.TransferAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class TransferAnalyticsFactory(
        private val module: TransferModule,
        private val segmentProvider: Provider<SegmentWrapper>
) : Factory<TransferAnalytics> {
    /**
     * A new SegmentWrapper is requested from the provider on each call, and the module builds a
     * new TransferAnalytics from it each time.
     */
    override fun get(): TransferAnalytics = provideTransferAnalytics(module, segmentProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: TransferModule,
            segmentProvider: Provider<SegmentWrapper>
        ): TransferAnalyticsFactory = TransferAnalyticsFactory(module, segmentProvider)

        // Also callable without a factory instance when the dependencies are already at hand.
        fun provideTransferAnalytics(module: TransferModule, segment: SegmentWrapper): TransferAnalytics {
            val instance = module.provideTransferAnalytics(segment)
            // Throws NullPointerException with this message if the module returned null.
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

/*
 * Supplies TermsOptInCallbacks to Dagger by passing a SegmentWrapper from its provider to
 * TermsModule.provideAnalytics. Each get() resolves the provider again and calls the module, so
 * nothing is cached here.
 */
package com.zaltelor.mobile.terms.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.communicationpreferences.tracking.termsoptin.TermsOptInCallbacks
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AnalyticsFactory(
    private val module: TermsModule,
    private val segmentProvider: Provider<SegmentWrapper>
) : Factory<TermsOptInCallbacks> {

    override fun get(): TermsOptInCallbacks =
        provideAnalytics(module, segmentProvider.get())

    companion object {
        // @JvmStatic lets Java code call create directly on the class, without going through
        // Companion.
        @JvmStatic
        fun create(module: TermsModule, segmentProvider: Provider<SegmentWrapper>): AnalyticsFactory =
            AnalyticsFactory(module, segmentProvider)

        // Throws a NullPointerException with the message below if the module returns null.
        fun provideAnalytics(instance: TermsModule, segment: SegmentWrapper): TermsOptInCallbacks =
            Preconditions.checkNotNull(
                instance.provideAnalytics(segment),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}

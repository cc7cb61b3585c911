/*
 * A Dagger factory for FormsAnalytics: get() pulls a SegmentWrapper, a UniqueFormUtil and a
 * CrashReporter from their providers, in that order, and passes them to
 * FormsModule2.provideFormsAnalytics. Nothing is cached, so each get() call resolves all three
 * providers again and calls the module again.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.forms.domain.UniqueFormUtil
import com.zaltelor.mobile.analytics3.FormsAnalytics
import com.zaltelor.mobile.analytics.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FormsAnalyticsFactory(
    private val module: FormsModule2,
    private val segmentProvider: Provider<SegmentWrapper>,
    private val uniqueFormUtilProvider: Provider<UniqueFormUtil>,
    private val devAnalyticsProvider: Provider<CrashReporter>
) : Factory<FormsAnalytics> {
    override fun get(): FormsAnalytics = provideFormsAnalytics(module, segmentProvider.get(),
        uniqueFormUtilProvider.get(), devAnalyticsProvider.get())

    companion object {
        // create only stores the module and the providers; no dependency is resolved until get()
        // is called.
        @JvmStatic
        fun create(
            module: FormsModule2,
            segmentProvider: Provider<SegmentWrapper>,
            uniqueFormUtilProvider: Provider<UniqueFormUtil>,
            devAnalyticsProvider: Provider<CrashReporter>
        ): FormsAnalyticsFactory = FormsAnalyticsFactory(module, segmentProvider,
            uniqueFormUtilProvider, devAnalyticsProvider)


        // The null check turns a null result from the module into an immediate
        // NullPointerException carrying this message, instead of letting null flow into whatever
        // injects FormsAnalytics.
        fun provideFormsAnalytics(
            module: FormsModule2,
            segment: SegmentWrapper,
            uniqueFormUtil: UniqueFormUtil,
            devAnalytics: CrashReporter
        ): FormsAnalytics =
            Preconditions.checkNotNull(module.provideFormsAnalytics(segment, uniqueFormUtil, devAnalytics),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}

/*
 * Supplies the WebViewEventTracker binding by passing a SegmentWrapper from its provider to
 * WebViewModule.provideAnalyticsUseCase; the static create() and provideAnalytics let callers
 * build the factory or get a tracker without the constructor.
 */
package com.zaltelor.mobile.webview.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.webview.tracking.WebViewEventTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AnalyticsFactory(private val module: WebViewModule, private val segmentWrapperProvider: Provider<SegmentWrapper>) : Factory<WebViewEventTracker> {
    /**
     * Each call draws a SegmentWrapper and asks the module again, and the module builds a new
     * SegmentWebViewEventTracker each time, so no tracker is shared between calls.
     */
    override fun get(): WebViewEventTracker {
        return provideAnalytics(module, segmentWrapperProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: WebViewModule, segmentWrapperProvider: Provider<SegmentWrapper>): AnalyticsFactory {
            return AnalyticsFactory(module, segmentWrapperProvider)
        }

        @JvmStatic
        fun provideAnalytics(module: WebViewModule, segmentWrapper: SegmentWrapper): WebViewEventTracker {
            val provideAnalyticsUseCase = module.provideAnalyticsUseCase(segmentWrapper)
            // A null from the module fails here with NullPointerException.
            Preconditions.checkNotNull(provideAnalyticsUseCase, "Cannot return null from a non-@Nullable @Provides method")
            return provideAnalyticsUseCase
        }
    }
}

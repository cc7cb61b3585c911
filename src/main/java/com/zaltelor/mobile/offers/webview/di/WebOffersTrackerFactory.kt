/*
 * Dagger factory for WebOffersTrackerImpl: get() resolves the analytics dependency from its
 * provider and hands it to WebViewModule.provideWebOffersTracker. create() is the static entry
 * point that builds the factory. provideWebOffersTracker rejects a null result through
 * Preconditions.checkNotNull with the given message.
 */
package com.zaltelor.mobile.offers.webview.di

import com.zaltelor.mobile.document.WebOffersAnalytics
import com.zaltelor.mobile.offers.webview.analytics.tracker.WebOffersTrackerImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class WebOffersTrackerFactory constructor(
    private val module: WebViewModule,
    private val param0: Provider<WebOffersAnalytics>,
) : Factory<WebOffersTrackerImpl> {
    /**
     * Nothing is cached here, so each get() reads the provider and calls the module again.
     */
    public override fun `get`(): WebOffersTrackerImpl =
            provideWebOffersTracker(module, param0.get())

    public companion object {
        @JvmStatic
        public fun create(module: WebViewModule, param0: Provider<WebOffersAnalytics>):
            WebOffersTrackerFactory {
            return WebOffersTrackerFactory(module, param0)
        }

        public fun provideWebOffersTracker(
            module: WebViewModule,
            param0: WebOffersAnalytics,
        ): WebOffersTrackerImpl =
                Preconditions.checkNotNull(
                    module.provideWebOffersTracker(param0),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}

/*
 * Supplies a WebOfferTracker that WebAppModule builds around a SegmentWrapper. get() resolves the
 * SegmentWrapper provider on each call and delegates to the static proxy, which throws
 * NullPointerException if the module returns null.
 */
package com.zaltelor.mobile.document.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.document.WebOfferTracker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvideWebAppSegmentFactory(
    private val module: WebAppModule,
    private val provider: Provider<SegmentWrapper>
) : Factory<WebOfferTracker> {
    override fun get(): WebOfferTracker =
        proxyProvideWebAppSegment(module, provider.get())

    companion object {
        @JvmStatic
        fun create(module: WebAppModule, provider: Provider<SegmentWrapper>):
                ProvideWebAppSegmentFactory = ProvideWebAppSegmentFactory(module, provider)

        // Because it is marked @JvmStatic, Java code can call it directly on the class as well as
        // through Companion.
        @JvmStatic
        fun proxyProvideWebAppSegment(module: WebAppModule, segment: SegmentWrapper): WebOfferTracker
            = Preconditions.checkNotNull(module.provideWebAppSegment(segment),
              "Cannot return null from a non-@Nullable @Provides method")
    }
}

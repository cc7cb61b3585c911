/*
 * Supplies the IntentCaptureEvents binding. Each get() reads a SegmentWrapper from its Provider
 * and passes it to the module's provideAnalytics, so every call returns whatever the module
 * builds.
 */
package com.zaltelor.mobile.userintent.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.intentcapture.analytics.IntentCaptureEvents
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class UserIntentAnalyticsFactory(
    private val module: UserIntentCaptureModule,
    private val param0: Provider<SegmentWrapper>
) : Factory<IntentCaptureEvents> {
    public override fun `get`(): IntentCaptureEvents = proxyProvideAnalytics(
        module, param0.get()
    )

    public companion object {
        @JvmStatic
        public fun create(module: UserIntentCaptureModule, param0: Provider<SegmentWrapper>) = UserIntentAnalyticsFactory(module, param0)

        // checkNotNull throws a NullPointerException with the given message if provideAnalytics
        // yields null, instead of handing null to the caller.
        public fun proxyProvideAnalytics(module: UserIntentCaptureModule, param0: SegmentWrapper): IntentCaptureEvents = Preconditions.checkNotNull(module.provideAnalytics(param0), "Cannot return null from a non-@Nullable @Provides method")
    }
}

/*
 * Dagger factory that supplies FirstTimeExperienceAnalytics. Each get() pulls a SegmentWrapper
 * from its provider and passes it through proxyProvideAnalytics to
 * ActionCardModule.provideAnalytics. A null result is turned into a NullPointerException carrying
 * the message below.
 */
package com.zaltelor.mobile.actioncard.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.firsttimeexperience.analytics.FirstTimeExperienceAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ActionCardAnalyticsFactory(
    private val module: ActionCardModule,
    private val segmentProvider: Provider<SegmentWrapper>
) : Factory<FirstTimeExperienceAnalytics> {

    companion object {
        @JvmStatic
        fun create(module: ActionCardModule, segmentProvider: Provider<SegmentWrapper>) =
            ActionCardAnalyticsFactory(module, segmentProvider)

        fun proxyProvideAnalytics(
            module: ActionCardModule,
            segment: SegmentWrapper
        ): FirstTimeExperienceAnalytics = Preconditions.checkNotNull(
            module.provideAnalytics(segment),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * A SegmentWrapper is requested on every call, so whether it is shared or fresh depends on the
     * provider passed to create.
     */
    override fun get(): FirstTimeExperienceAnalytics = proxyProvideAnalytics(
        this.module, segmentProvider.get()
    )
}

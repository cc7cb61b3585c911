/*
 * Supplies ReminderAnalytics through Dagger's Factory interface: get() resolves a SegmentWrapper
 * from its provider and hands it to RemindersModule.provideAnalytics.
 */
package com.zaltelor.mobile.reminders.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.reminders.analytics.ReminderAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AnalyticsFactory(
    private val module: RemindersModule,
    private val segmentProvider: Provider<SegmentWrapper>,
) : Factory<ReminderAnalytics> {
    override fun get(): ReminderAnalytics = provide(module, segmentProvider.get())

    companion object {
        @JvmStatic
        fun create(module: RemindersModule, segmentProvider: Provider<SegmentWrapper>):
                AnalyticsFactory = AnalyticsFactory(module, segmentProvider)

        // Throws NullPointerException with the given message if the module returns null, so
        // callers never receive a null analytics object.
        @JvmStatic
        fun provide(module: RemindersModule, segment: SegmentWrapper): ReminderAnalytics =
                Preconditions.checkNotNull(module.provideAnalytics(segment),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}

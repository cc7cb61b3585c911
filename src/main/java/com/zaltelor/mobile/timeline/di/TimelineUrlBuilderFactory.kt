/*
 * Supplies TimelineUrl to the dependency graph by resolving the UrlProvider2 provider and passing
 * it to TimelineUrlModule.provideTimelineUrl, with a null check on the result.
 */
package com.zaltelor.mobile.timeline.di

import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.timeline.api.domain.TimelineUrl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class TimelineUrlBuilderFactory(
    private val module: TimelineUrlModule,
    private val param0: Provider<UrlProvider2>,
) : Factory<TimelineUrl> {
    /**
     * Resolves the provider on every call, so each get() yields a new TimelineUrlProvider built by
     * the module.
     */
    override fun get(): TimelineUrl = provideTimelineUrl(
        module = module,
        param0 = param0.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: TimelineUrlModule,
            param0: Provider<UrlProvider2>,
        ): TimelineUrlBuilderFactory = TimelineUrlBuilderFactory(module, param0,
                )

        // Does the module call without needing a factory instance, and a null result throws
        // NullPointerException.
        fun provideTimelineUrl(
            module: TimelineUrlModule,
            param0: UrlProvider2,
        ): TimelineUrl = Preconditions.checkNotNull(
            module.provideTimelineUrl(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}

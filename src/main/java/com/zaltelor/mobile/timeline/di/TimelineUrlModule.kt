/*
 * Binds TimelineUrl to a TimelineUrlProvider built around the app's UrlProvider2.
 */
package com.zaltelor.mobile.timeline.di

import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.timeline.api.domain.TimelineUrl
import com.zaltelor.mobile.timeline.api.domain.TimelineUrlProvider
import dagger.Module
import dagger.Provides

/**
 * This module provides the timeline url.
 */
@Module
class TimelineUrlModule {

    /**
     * Unscoped, so each injection gets a new TimelineUrlProvider.
     */
    @Provides
    fun provideTimelineUrl(
        urlProvider: UrlProvider2,
    ): TimelineUrl = TimelineUrlProvider(urlProvider = urlProvider)
}

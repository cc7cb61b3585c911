/*
 * Supplies the timeline address by reading UrlProvider2's timelineUrl on every access, without
 * caching it.
 */
package com.zaltelor.mobile.timeline.api.domain

import com.zaltelor.mobile.document.UrlProvider2

class TimelineUrlProvider(private val urlProvider: UrlProvider2) : TimelineUrl {
    override val url: String
        get() = urlProvider.timelineUrl
}

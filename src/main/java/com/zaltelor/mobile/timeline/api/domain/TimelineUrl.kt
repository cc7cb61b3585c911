/*
 * Abstracts where the timeline page address comes from, as a read-only string.
 */
package com.zaltelor.mobile.timeline.api.domain

interface TimelineUrl {
    val url: String
}

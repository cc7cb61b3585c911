/*
 * Sends a fixed `/videoplayer/` screen to Segment when the app goes to the background, and tracks
 * CTA clicks as `fe_cta_clicked` with the cta string.
 */
package com.zaltelor.mobile.analytics4

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.ScreenTracker

internal class VideoPlayerTracker(
  private val segment: SegmentWrapper,
) : ScreenTracker {

  override fun trackAppBackground() {
    segment.screen("/videoplayer/")
  }

  override fun trackScreen(cta: String) {
    mapOf("cta" to cta).also { segment.track("fe_cta_clicked", it) }
  }
}

/*
 * Reports a deeplink failure to Segment as `fe_deeplink_failed`, with a payload built from
 * whichever of name, message and errorCode are non-null. When all three are null, an empty map is
 * still tracked.
 */
package com.zaltelor.mobile.analytics4

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.ExperimentTracker

internal class DeeplinkTracker(
  private val segment: SegmentWrapper,
) : ExperimentTracker {

  /**
   * The parameters take the value first and the key second, the reverse of `put`.
   */
  private fun MutableMap<String, String>.addParam(value: String, field: String) {
    put(field, value)
  }

  override fun trackExperiment(name: String?, errorCode: Int?, message: String?) {
    mutableMapOf<String, String>().apply {
      name?.also { addParam(it, "deeplink") }
      message?.also { addParam(it, "message") }
      errorCode?.also { addParam(it.toString(), "errorCode") }
    }
      .also { segment.track(DEEPLINK, it) }
  }

  companion object {
    private const val DEEPLINK = "fe_deeplink_failed"
  }
}

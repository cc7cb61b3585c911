/*
 * Sends offers analytics events through segment, each built on the shared map from buildParams
 * (vertical, search id, optional source), and passes every CrashReporter call on unchanged to
 * devAnalytics. Subclasses inherit the tracking methods; trackFilterCleared is protected, so only
 * subclasses can send it, and it sends only while the optimised-refine flag is on.
 */
package com.zaltelor.mobile.offers.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags

abstract class BaseOffersAnalytics(
	private val segment: SegmentWrapper,
	private val devAnalytics: CrashReporter,
	private val offersExperimentService: ExperimentFlags
) : CrashReporter {
  
  companion object ParamsFactory {
    /**
     * Returns a new mutable map on each call so callers can add their own keys; jobId is stored
     * under "search_id" and a null source leaves the "source" key out, e.g. ("v1", "j1", null)
     * gives {vertical=v1, search_id=j1}.
     */
    fun buildParams(verticalId: String, jobId: String, source: String?): MutableMap<String, String> {
      val params = mutableMapOf<String, String>()
      params["vertical"] = verticalId
      params["search_id"] = jobId
      if (source != null) params["source"] = source
      return params
    }
  }
  
  /**
   * A null message or offerId is left out rather than sent as an empty value; offerId defaults to
   * null, so callers without an offer send no "offer_id" key.
   */
  fun trackError(verticalId: String, jobId: String, source: String, message: String?, offerId: String? = null) {
    val params = ParamsFactory.buildParams(verticalId, jobId, source)
    if (message != null) params["error_message"] = message
    if (offerId != null) params["offer_id"] = offerId
    
    segment.track("fe_error_logged", params)
  }
  
  fun trackExplain(verticalId: String, jobId: String, source: String, explanation: String?) {
    val params = ParamsFactory.buildParams(verticalId, jobId, source)
    if (explanation != null) params["explanation"] = explanation
    
    segment.track("fe_explain_clicked", params)
  }
  
  protected fun trackFilterCleared(verticalId: String, jobId: String, filterClearedAction: String) {
    // The flag gates the whole event: with it off nothing is built or sent, and with it on the map
    // has no "source" key because null is passed.
    if (offersExperimentService.isOptimisedRefine()) {
      val params = ParamsFactory.buildParams(verticalId, jobId, null)
      params["action"] = filterClearedAction
      segment.track("fe_offers_filter_cleared", params)
    }
  }
  
  // CrashReporter calls are forwarded to devAnalytics
  override fun trackCustomError(name: String, throwable: Throwable?, errorMessage: String?, metadata: Map<String, String>?) {
    devAnalytics.trackCustomError(name, throwable, errorMessage, metadata)
  }
  
  override fun trackDataTransformError(name: String, throwable: Throwable?, errorMessage: String?, metadata: Map<String, String>?) {
    devAnalytics.trackDataTransformError(name, throwable, errorMessage, metadata)
  }
  
  override fun setCustomKeys(payload: Map<String, String>) {
    devAnalytics.setCustomKeys(payload)
  }
  
  override fun flush() {
    devAnalytics.flush()
  }
  
  override fun logEvent(method: String, message: String?, priority: Int) {
    devAnalytics.logEvent(method, message, priority)
  }
  
  override fun recordNonFatal(throwable: Throwable) {
    devAnalytics.recordNonFatal(throwable)
  }
}

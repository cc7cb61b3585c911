package com.zaltelor.mobile.feature.offers.common.analytics

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.offers.analytics.BaseOffersAnalytics
import com.zaltelor.mobile.offers.analytics.toYesNo
import com.zaltelor.mobile.analytics.CrashReporter
import java.util.Locale

/**
 * Offers analytics for cross-sell, filter and toggle events.
 */

class OffersAnalytics(
    private val segment: SegmentWrapper,
    private val devAnalytics: CrashReporter,
    private val offersExperimentService: ExperimentFlags
) : BaseOffersAnalytics(segment,devAnalytics,offersExperimentService) {

    /**
     * Tracks a cross-sell panel interaction.
     */
    fun trackCrossSellClicked(
        originatingVerticalId: String,
        destinationUrl: String?,
        crossSellId: String,
        dismissed: Boolean,
        ctaCopy: String?
    ) {
        // Optional values are added only when non-null, so absent keys mean no value rather than
        // an empty string.
        val params = mutableMapOf<String, String>().apply {
            put("originating_vertical", originatingVerticalId)
            destinationUrl?.let { put("destination_url", it) }
            put("id", crossSellId)
            // One event name covers both outcomes, told apart only by this action value.
            put("action", if (dismissed) "panel_dismissed" else "panel_clicked")
            ctaCopy?.let { put("cta_copy", it) }
        }
        segment.track("fe_cross_sell_clicked", params)
    }

    /**
     * Tracks when a cross-sell card receives an unrecognised CTA type.
     */
    fun trackCrossSellUnhandled(
        verticalId: String,
        crossSellId: String
    ) {
        // Sent to the crash reporter as a custom error, not to Segment.
        devAnalytics.trackCustomError(
            "offers_cross_sell_cta_type_unhandled",
            customKeys = mapOf(
                "vertical" to verticalId,
                "cross_sell_id" to crossSellId
            )
        )
    }

    /**
     * Tracks dismissal of a cross-sell card.
     */
    fun trackCrossSellDismissed(verticalId: String, jobId: String) {
        // Reported through the filter-cleared event with a "dismissed" source, not as a separate
        // event.
        trackFilterCleared(verticalId, jobId, "dismissed")
    }

    // region Filter Events

    /**
     * Tracks a filter click.
     */
    fun trackFilterClicked(
        verticalId: String,
        jobId: String,
        previouslyFiltered: Boolean,
        numberOfResults: Int
    ) {
        val params = BaseOffersAnalytics.buildParams(verticalId, jobId, null)

        // The flag changes the event name and the format of previously_filtered, so results from
        // the two branches cannot be merged as they are.
        if (offersExperimentService.isOptimisedRefine()) {
            // Optimised: action + previously_filtered only
            params["action"] = "filter_icon"
            // Written as "true"/"false" here, while the other branch uses the yes/no formatter.
            params["previously_filtered"] = previouslyFiltered.toString()  // "true" or "false"
            segment.track("fe_offers_filter_clicked", params)
        } else {
            // previously_filtered + number_of_results
            params["previously_filtered"] = toYesNo(previouslyFiltered)
            // Only sent in the non-optimised branch; the optimised event has no result count.
            params["number_of_results"] = numberOfResults.toString()
            segment.track("fe_filter_clicked", params)
        }
    }

    /**
     * Reports that the loading spinner data is missing for a vertical.
     */
    fun trackSpinnerDataMissing(verticalTitle: String) {
        devAnalytics.trackCustomError(
            "offers_loading_spinner_data_missing",
            customKeys = mapOf(
                "vertical" to verticalTitle
            )
        )
    }

    /**
     * Tracks a filter toggle change.
     */
    fun trackFilterToggleClicked(
        verticalId: String,
        value: Any?,
        jobId: String
    ) {
        val params = BaseOffersAnalytics.buildParams(verticalId, jobId, null)
        // Non-Boolean or null values leave toggle_value_clicked out rather than sending a
        // placeholder.
        toCheckedLabel(value)?.let { params["toggle_value_clicked"] = it }
        segment.track("fe_filter_toggle_clicked", params)
    }

    /**
     * Tracks a Refine button click.
     */
    fun trackRefineClicked(verticalId: String, jobId: String, source: String) {
        segment.track("fe_refine_clicked", BaseOffersAnalytics.buildParams(verticalId, jobId, source))
    }

    /**
     * Tracks a toggle switch click.
     */
    fun trackToggleClicked(verticalId: String, toggleLabel: String) {
        // Label is lowercased and spaces become underscores, e.g. "Pre Approved" becomes
        // "pre_approved".
        val params = mutableMapOf(
            "toggle_value_clicked" to toggleLabel.lowercase(Locale.getDefault()).replace(' ', '_')
        )
        // Event name depends on verticalId, e.g. "loans" gives "fe_loans_toggle_clicked".
        segment.track(String.format("fe_%s_toggle_clicked", verticalId), params)
    }

    // endregion

    // region Helpers

    /**
     * Converts a toggle value to a checked/unchecked label.
     */
    private fun toCheckedLabel(value: Any?): String? {
        // Only a real Boolean maps to a label; anything else returns null.
        return if (value is Boolean) {
            if (value) "checked" else "unchecked"
        } else {
            null
        }
    }

    // endregion
}

/*
 * Turns dashboard and slide analytics models into flat string maps of event properties, and sends
 * them through SegmentWrapper along with screen and walkthrough events. Errors go to
 * CrashReporter. The mappers call the build methods once per slide and keep the maps on their view
 * data. The track methods send a stored map later, when a donut is clicked or a slide is shown.
 * Each builder joins smaller maps with Map plus, where a later map wins on a repeated key; the
 * shown builders produce disjoint keys, and null fields are left out rather than sent.
 */
package com.zaltelor.mobile.dashboard.analytics2

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues
import com.zaltelor.mobile.dashboard.domain.model.DashboardAnalyticsData
import com.zaltelor.mobile.dashboard.domain.model.TemplateAnalyticsData

class DashboardAnalytics(
    private val segment: SegmentWrapper,
    private val crashlytics: CrashReporter,
) {
    fun trackScreenView() {
        segment.screen("/")
    }

    fun trackDonutClicked(analyticsData: Map<String, String>) {
        segment.track("fe_donut_clicked", analyticsData)
    }

    fun trackDonutSlideViewed(analyticsData: Map<String, String>, shouldAutoScroll: Boolean) {
        // Map plus with a pair replaces any view_reason already in the data; shouldAutoScroll true
        // adds view_reason=auto, and false adds view_reason=user.
        val slideViewData = analyticsData + ("view_reason" to if (shouldAutoScroll) "auto" else "user")

        segment.track("fe_donut_slide_viewed", slideViewData)
    }

    fun buildPrimaryDonutAnalytics(
        dashboardAnalytics: DashboardAnalyticsData,
        templateAnalytics: TemplateAnalyticsData
    ): Map<String, String> {
        // Click data for a primary-donut slide holds the dashboard fields, click_source=primary,
        // the template fields, and the slide's destination area and URL looked up under the
        // primaryDonut key.
        return buildDashboardParams(dashboardAnalytics) +
            buildClickSourceParams(dashboardAnalytics, "primary") +
            buildTemplateParams(templateAnalytics) +
            buildSlideDestinationParams(templateAnalytics, "primaryDonut")
    }

    fun buildSecondaryDonutAnalytics(
        dashboardAnalytics: DashboardAnalyticsData,
        templateAnalytics: TemplateAnalyticsData
    ): Map<String, String> {
        // Same shape as the primary map but tagged secondary, and it reads the secondaryDonut
        // destination entries, so one template can report a different destination for each donut.
        return buildDashboardParams(dashboardAnalytics) +
            buildClickSourceParams(dashboardAnalytics, "secondary") +
            buildTemplateParams(templateAnalytics) +
            buildSlideDestinationParams(templateAnalytics, "secondaryDonut")
    }

    fun buildTertiaryAnalytics(
        dashboardAnalytics: DashboardAnalyticsData,
        destination: String
    ): Map<String, String> {
        // There is no template part here; the caller's destination goes in directly as
        // slide_destination_url.
        return buildDashboardParams(dashboardAnalytics) +
            buildClickSourceParams(dashboardAnalytics, "tertiary") +
            mapOf(
                "slide_destination_url" to destination
            )
    }

    fun buildBaseAnalytics(
        dashboardAnalytics: DashboardAnalyticsData,
        templateAnalytics: TemplateAnalyticsData
    ): Map<String, String> {
        // View data without click source or destination, used for slide-viewed events.
        return buildDashboardParams(dashboardAnalytics) +
            buildTemplateParams(templateAnalytics)
    }

    private fun buildDashboardParams(analyticsData: DashboardAnalyticsData): Map<String, String> {
        // Nullable Booleans become "true" or "false" text or stay null, and filterNullValues
        // narrows the map to non-null values, so an absent field adds no key.
        return mapOf(
            "user_file_type" to analyticsData.userFileType,
            "set_id" to analyticsData.setId,
            "set_name" to analyticsData.setName,
            "tertiary_copy" to analyticsData.tertiaryCopy,
            "secondary_visible" to analyticsData.secondaryVisible?.toString(),
            "tertiary_visible" to analyticsData.tertiaryVisible?.toString()
        ).filterNullValues()
    }

    private fun buildTemplateParams(analytics: TemplateAnalyticsData): Map<String, String> {
        return mapOf(
            "slide_number" to analytics.slideNumber.toString(),
            "primary_slide_template" to analytics.primarySlideTemplate,
            "primary_slide_purpose" to analytics.primarySlidePurpose,
            "secondary_copy" to analytics.secondaryCopy,
            "slide_id" to analytics.slideId
        ).filterNullValues()
    }

    private fun buildClickSourceParams(
        dashboardAnalyticsData: DashboardAnalyticsData,
        clickSource: String
    ): Map<String, String> {
        return mapOf(
            "click_source" to clickSource
        ).filterNullValues()
    }

    /**
     * type selects the entry in the per-donut destination maps, e.g. "primaryDonut" or
     * "secondaryDonut"; a missing key leaves that param out.
     */
    private fun buildSlideDestinationParams(
        analyticsData: TemplateAnalyticsData,
        type: String
    ): Map<String, String> {
        return mapOf(
            "slide_destination_area" to analyticsData.slideDestinationArea[type],
            "slide_destination_url" to analyticsData.slideDestinationUrl[type]
        ).filterNullValues()
    }

    fun logError(throwable: Throwable) {
        crashlytics.reportError(throwable)
    }

    fun trackFirstTimeWalkthroughClicked(
        buttonText: String,
        responseAction: String
    ){
        // The event name is sent both as the track name and again as the name property.
        val params = mapOf(
            "category" to "click",
            "response" to buttonText,
            "response_action" to responseAction,
            "name" to "fe_first_time_walkthrough_clicked"
        )
        segment.track("fe_first_time_walkthrough_clicked", params)
    }
}

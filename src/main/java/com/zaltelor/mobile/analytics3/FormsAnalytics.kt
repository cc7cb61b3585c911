/*
 * Turns forms-screen events into analytics calls. Event methods send a named event with a string
 * map through segment.track, while logRegexMatch and trackFormsSchema instead hand key-value pairs
 * to devAnalytics.setCustomKeys and send no event. Each track method starts from buildParams,
 * which fills the shared vertical, source and, for AJAX flows, the current page's journey, job and
 * screen ids; the method then adds its own keys before sending. No state is kept between calls,
 * since everything comes from the arguments.
 */
package com.zaltelor.mobile.analytics3

import android.net.Uri
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.forms.domain.RegexMatch
import com.zaltelor.mobile.forms.domain.UniqueFormUtil
import com.zaltelor.mobile.forms.ui.FormsViewData
import com.zaltelor.mobile.analytics.CrashReporter

class FormsAnalytics(
    private val segment: SegmentWrapper,
    private val uniqueFormUtil: UniqueFormUtil,
    private val devAnalytics: CrashReporter
) {
    /**
     * Keys appear only when they have values: journey_name and search_id are skipped when null,
     * and error_message is added only when errorMessage is non-null. Page fields are read only for
     * AJAX flows with at least one form, and then currentPage must be a valid index into forms.
     */
    private fun buildParams(
        vertical: String,
        source: String,
        isAjax: Boolean,
        formsViewData: FormsViewData,
        errorMessage: String?
    ): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("vertical", vertical)
            put("source", source)
            if (isAjax && formsViewData.forms.isNotEmpty()) {
                formsViewData.forms[formsViewData.currentPage].journeyId?.let { put("journey_name", it) }
                formsViewData.forms[formsViewData.currentPage].jobId?.let { put("search_id", it) }
                // The current form's id goes through uniqueFormUtil.removeUniqueIdentifier, the
                // same treatment destination_screen gets in trackBackClicked, so the two keys are
                // comparable.
                put("origin_screen", uniqueFormUtil.removeUniqueIdentifier(formsViewData.forms[formsViewData.currentPage].id))
            }
            if (errorMessage != null) {
                put("error_message", errorMessage)
            }
        }
    }
    fun logRegexMatch(rule: RegexMatch) {
        val values = mapOf(
            "formsRegexQuestionId" to rule.questionId,
            "formsRegex" to rule.regex
        )
        devAnalytics.setCustomKeys(values)
    }
    fun trackBackClicked(vertical: String,
                         journeySource: String,
                         isAjax: Boolean,
                         viewData: FormsViewData
    ) {
        val params = buildParams(vertical,journeySource,isAjax,viewData,null)
        // This reads forms[currentPage - 1] whatever isAjax is, so currentPage must be at least 1;
        // with currentPage 2 it reports the id of form 1.
        params["destination_screen"] = uniqueFormUtil.removeUniqueIdentifier(viewData.forms[viewData.currentPage - 1].id)
        segment.track("fe_questions_back_clicked", params)
    }
    fun trackClosedClicked(vertical: String,
                         journeySource: String,
                         isAjax: Boolean,
                         viewData: FormsViewData,
                         redirectUrl: String?
    ) {
        val params = buildParams(vertical,journeySource,isAjax,viewData,null)
        // Only the redirect's last path segment is kept, so a url ending in /a/b reports b. A null
        // redirectUrl, or one with no path segments, leaves destination_screen out.
        redirectUrl?.let {
            val url = Uri.parse(redirectUrl)
            url.lastPathSegment?.let { id ->
                params["destination_screen"] = id
            }
        }
        segment.track("fe_questions_closed_clicked", params)
    }
    fun trackVerticalError(vertical: String,
                           journeySource: String,
                           isAjax: Boolean,
                           viewData: FormsViewData,
                           errorMessage: String?
    ) {
        val params = buildParams(vertical,journeySource,isAjax,viewData,errorMessage)
        // The event name depends only on isAjax; both events carry the same parameters.
        if (isAjax) {
            segment.track("fe_error_vertical_questions_logged", params)
        } else {
            segment.track("fe_error_vertical_viewed_logged", params)
        }
    }
    fun trackFormsSchema(
        schemaPath: String,
        verticalName: String,
        source: String
    ) {
        val values = mapOf(
            "formsSchemaPath" to schemaPath,
            "formsVerticalName" to verticalName,
            "formsSource" to source
        )
        devAnalytics.setCustomKeys(values)
    }
    fun trackSecondaryCtaClicked(
        vertical: String,
        journeySource: String,
        isAjax: Boolean,
        viewData: FormsViewData,
        ctaText: String
    ) {
        val params = buildParams(vertical, journeySource,isAjax,viewData,null)
        params["cta_copy"] = ctaText
        segment.track("fe_questions_secondary_cta_clicked", params)
    }
}

/*
 * Turns one feedback capture page JSON object into the DTO class chosen by its "type" field. The
 * type is mapped through the Gson context first, and then the whole object is deserialized into
 * that type's dtoClass. A type that fails to map is reported and rethrown as JsonParseException. A
 * null or UNKNOWN type is reported and gives null.
 */
package com.zaltelor.mobile.f.switchmaps

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePage
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePageType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class FeedbackCapturePageDeserializer(private val devAnalytics: CrashReporter) :
    JsonDeserializer<FeedbackCapturePage> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FeedbackCapturePage? {
        // asJsonObject throws if the element is not a JSON object, and a missing "type" key leaves
        // pageTypeJson null.
        val pageTypeJson = jsonElement.asJsonObject.get("type")
        val pageType = runCatching {
            context.deserialize<FeedbackCapturePageType>(
                pageTypeJson,
                FeedbackCapturePageType::class.java
            )
        }.getOrElse {
            // Reporting comes before the throw, so the failing JSON is recorded even though
            // parsing stops here.
            reportDtoMappingError(pageTypeJson)
            throw JsonParseException(it)
        } ?: FeedbackCapturePageType.UNKNOWN

        return when (pageType) {
            // Unknown page types are reported and skipped
            FeedbackCapturePageType.UNKNOWN -> {
                reportUnknownPageType(pageTypeJson)
                null
            }

            else -> context.deserialize(jsonElement, pageType.dtoClass)
        }
    }

    private fun reportDtoMappingError(element: JsonElement?) =
        catchNonFatalErrors(element, message = "feedback_capture_page_dto_mapping_error")

    private fun reportUnknownPageType(element: JsonElement?) =
        catchNonFatalErrors(element, message = "feedback_capture_page_dto_unknown_page_type")

    /**
     * When element is null the safe call skips reporting, so a page without a "type" key produces
     * no report; otherwise the raw JSON text goes under the "json_element" key.
     */
    private fun catchNonFatalErrors(element: JsonElement?, message: String) =
        element
            ?.toString()
            ?.let { json ->
                devAnalytics.trackDataTransformError(
                    title = message,
                    customKeys = mapOf("json_element" to json)
                )
            }
}

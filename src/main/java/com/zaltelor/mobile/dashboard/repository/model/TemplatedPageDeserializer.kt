/*
 * Turns one templated-page JSON object into the matching TemplatedPageDto subclass. It reads the
 * object's "template" string, matches it against five names in the companion object, and passes
 * the same element back to Gson's context with the chosen concrete class. Any other name gives
 * null, and so does any exception thrown while that subclass is deserialized.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TemplatedPageDeserializer : JsonDeserializer<TemplatedPageDto> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): TemplatedPageDto? {
        val templateElement = jsonElement.asJsonObject[FIELD_TEMPLATE_TYPE]
        val templateType = templateElement.asString

        // Unknown template types and malformed pages yield null instead of failing the whole response
        return runCatching {
            // Matching uses exact string equality, so "SCORE" selects ScoreTemplatedPageDto while
            // "score" falls to else and yields null.
            when (templateType) {
                OFFERS_TEMPLATE -> context.deserialize<OffersTemplatedPageDto>(
                    jsonElement,
                    OffersTemplatedPageDto::class.java,
                )
                DEBT_TEMPLATE -> context.deserialize<DebtTemplatedPageDto>(
                    jsonElement,
                    DebtTemplatedPageDto::class.java,
                )
                SCORE_TEMPLATE -> context.deserialize<ScoreTemplatedPageDto>(
                    jsonElement,
                    ScoreTemplatedPageDto::class.java,
                )
                SCORE_CHANGE_TEMPLATE -> context.deserialize<ScoreChangeTemplatedPageDto>(
                    jsonElement,
                    ScoreChangeTemplatedPageDto::class.java,
                )
                NEXT_REPORT_TEMPLATE -> context.deserialize<NextReportTemplatedPageDto>(
                    jsonElement,
                    NextReportTemplatedPageDto::class.java,
                )
                else -> null
            }
        }.getOrNull()
    }

    /**
     * These are the key and the five template names accepted above; supporting another page
     * subtype takes both a constant here and a branch in the when.
     */
    companion object {
        private const val FIELD_TEMPLATE_TYPE = "template"
        private const val OFFERS_TEMPLATE = "OFFERS"
        private const val DEBT_TEMPLATE = "DEBT"
        private const val SCORE_TEMPLATE = "SCORE"
        private const val SCORE_CHANGE_TEMPLATE = "SCORE_CHANGE"
        private const val NEXT_REPORT_TEMPLATE = "NEXT_REPORT"
    }
}

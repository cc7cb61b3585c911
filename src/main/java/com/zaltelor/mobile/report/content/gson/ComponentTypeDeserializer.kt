/*
 * Gson deserializer that picks the concrete component class from each JSON object's componentType
 * field. It first maps that field to the ComponentType enum, treating a null result as UNKNOWN,
 * then hands the whole object back to the context with that enum's componentClass. Unknown types
 * are reported to CrashReporter and produce null. A failure while reading the type is reported and
 * rethrown as JsonParseException.
 */
package com.zaltelor.mobile.report.content.gson

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.report.dto.ComponentDto
import com.zaltelor.mobile.report.dto.ComponentType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class ComponentTypeDeserializer(
    private val devAnalytics: CrashReporter
) : JsonDeserializer<ComponentDto> {

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): ComponentDto? {
        // asJsonObject throws if the element is not a JSON object; a missing field gives null
        // here.
        val componentTypeElement: JsonElement? = jsonElement.asJsonObject.get("componentType")
        // For example, a missing field or a name that matches no enum constant makes Gson return
        // null, which becomes UNKNOWN rather than an error.
        val componentType = runCatching {
            context.deserialize<ComponentType>(componentTypeElement, ComponentType::class.java)
                ?: ComponentType.UNKNOWN
        }.getOrElse {
            logDeserializeFailure(componentTypeElement)
            // The caught exception is kept as the cause.
            throw JsonParseException(it)
        }
        return when (componentType) {
            // Unknown components are reported and skipped
            ComponentType.UNKNOWN -> {
                logUnknownComponent(componentTypeElement)
                null
            }
            else -> context.deserialize(jsonElement, componentType.componentClass)
        }
    }

    private fun logDeserializeFailure(componentType: JsonElement?) {
        // toString renders the raw JSON, so a string keeps its quotes and a missing field shows as
        // "null".
        val value = componentType.toString()
        devAnalytics.trackDataTransformError(
            title = "report_content_dto_mapping",
            message = "Failed to deserialize component of type: $value!",
            customKeys = mapOf(
                "feature" to "report",
                "source_value" to value
            )
        )
    }

    private fun logUnknownComponent(componentType: JsonElement?) {
        // Uses asString, so a non-primitive componentType would throw here; a missing one is
        // reported as "null", as is a JSON-null one.
        val value = componentType?.takeUnless { it.isJsonNull }?.asString ?: "null"
        devAnalytics.trackDataTransformError(
            title = "report_content_dto_mapping",
            message = "Endpoint returned unknown component $value!",
            customKeys = mapOf(
                "feature" to "report",
                "source_value" to value
            )
        )
    }
}

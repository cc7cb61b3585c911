/*
 * Picks the concrete filter class from the JSON's type field. It then has Gson's context
 * deserialize the same element as that class, returning it as an IdentifiedDto.
 */
package com.zaltelor.mobile.offers.remote.adapters

import com.zaltelor.mobile.offers.dto2.CheckboxFilterDto
import com.zaltelor.mobile.offers.dto2.IdentifiedDto
import com.zaltelor.mobile.offers.dto2.RadioFilterDto
import com.zaltelor.mobile.offers.dto2.ToggleFilterDto
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FilterTypeDeserializer : JsonDeserializer<IdentifiedDto?> {
    override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): IdentifiedDto? {
        val jsonObject = jsonElement.asJsonObject
        // This read happens outside runCatching. A non-object element, or a missing or non-string
        // type, therefore throws rather than yielding null.
        val type = jsonObject["type"].asString

        // Unknown types and parse failures yield null
        return runCatching {
            // Tags must match exactly: "toggle-filter" gives ToggleFilterDto, while "toggle" or
            // "Toggle-Filter" gives null.
            val clazz: Class<out IdentifiedDto>? = when (type) {
                "checkbox-list-filter" -> CheckboxFilterDto::class.java
                "toggle-filter" -> ToggleFilterDto::class.java
                "radio-list-filter" -> RadioFilterDto::class.java
                else -> null
            }
            clazz?.let { context.deserialize<IdentifiedDto>(jsonElement, it) }
        }.getOrNull()
    }
}

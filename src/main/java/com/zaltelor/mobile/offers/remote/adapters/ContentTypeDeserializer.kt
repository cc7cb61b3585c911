/*
 * Picks the concrete next-best-action content class from the JSON's contentType field. It then has
 * Gson's context deserialize the same element as that class.
 */
package com.zaltelor.mobile.offers.remote.adapters

import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionCardContentDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionCarouselContentDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionContentDto
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ContentTypeDeserializer : JsonDeserializer<NextBestActionContentDto?> {
    override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NextBestActionContentDto? {
        val jsonObject = jsonElement.asJsonObject
        // These two lines run outside runCatching. A non-object element, or a missing or
        // non-string contentType, therefore throws instead of returning null.
        val type = jsonObject["contentType"].asString

        // Unknown types and parse failures yield null
        return runCatching {
            val clazz = when (type) {
                "CAROUSEL" -> NextBestActionCarouselContentDto::class.java
                "CARD" -> NextBestActionCardContentDto::class.java
                else -> null
            }
            // Deserializes with the concrete class, so Gson reads the element's fields as that
            // subtype. A null class skips deserialization and returns null.
            clazz?.let { context.deserialize<NextBestActionContentDto>(jsonElement, it) }
        }.getOrNull()
    }
}

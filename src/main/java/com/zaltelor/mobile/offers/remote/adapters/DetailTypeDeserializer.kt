/*
 * Picks the concrete DetailsBlock class from the JSON's detailType field. It then has Gson's
 * context deserialize the same element as that class, so each detail type's fields land in its own
 * DTO.
 */
package com.zaltelor.mobile.offers.remote.adapters

import com.zaltelor.mobile.offers.dto.DetailsBlock
import com.zaltelor.mobile.offers.dto.DetailsComponentDto
import com.zaltelor.mobile.offers.dto.GroupComponentDto
import com.zaltelor.mobile.offers.dto.IneligibleProductComponentDto
import com.zaltelor.mobile.offers.dto.LinkComponentDto
import com.zaltelor.mobile.offers.dto.RatingComponentDto
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DetailTypeDeserializer : JsonDeserializer<DetailsBlock?> {
    override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DetailsBlock? {
        val jsonObject = jsonElement.asJsonObject
        // These lines run before runCatching. A non-object element, or a missing or non-string
        // detailType, therefore throws instead of returning null.
        val type = jsonObject["detailType"].asString

        // Unknown types and parse failures yield null
        return runCatching {
            // Both group tags map to GroupComponentDto, so the class alone does not tell
            // OPTIONAL_DETAIL_GROUP from DETAIL_GROUP. Matching is exact and case-sensitive:
            // "LINK" gives LinkComponentDto, but "link" gives null.
            val clazz: Class<out DetailsBlock>? = when (type) {
                "INELIGIBLE_DETAIL" -> IneligibleProductComponentDto::class.java
                "OPTIONAL_DETAIL_GROUP" -> GroupComponentDto::class.java
                "DETAIL_GROUP" -> GroupComponentDto::class.java
                "LINK" -> LinkComponentDto::class.java
                "PRODUCT_DETAIL" -> DetailsComponentDto::class.java
                "RATINGS" -> RatingComponentDto::class.java
                else -> null
            }
            clazz?.let { context.deserialize<DetailsBlock>(jsonElement, it) }
        }.getOrNull()
    }
}

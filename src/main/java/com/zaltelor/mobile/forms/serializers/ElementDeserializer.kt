/*
 * Gson deserializer that picks the concrete Element subclass from the object's "type" field. It
 * first reads that field as an ElementType through the enum's serialized names. It then asks the
 * context to deserialize the whole object as that constant's class.
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ElementDeserializer : JsonDeserializer<Element> {

    companion object {
        private const val FIELD_TEMPLATE_TYPE = "type"
    }

    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Element? {
        val typeElement = jsonElement.asJsonObject[FIELD_TEMPLATE_TYPE]
        // An unrecognised type value falls back to UNKNOWN, which maps to no element
        val type: ElementType = runCatching {
            context.deserialize<ElementType>(typeElement, ElementType::class.java)
        }.getOrNull() ?: ElementType.UNKNOWN
        // UNKNOWN has no class, so the result is null rather than an exception.
        return type.clazz?.let { context.deserialize<Element>(jsonElement, it) }
    }
}

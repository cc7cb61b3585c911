/*
 * Gson deserializer that reads a rule object's "type" field, resolves it through RuleType, and
 * parses the whole object again as that type's class; unrecognised types fail.
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class RuleDeserializer : JsonDeserializer<Rule> {
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Rule {
        val jsonObject = jsonElement.asJsonObject
        val jsonTypeElement = jsonObject.get(FIELD_TEMPLATE_TYPE)
        // A missing, unmatched or unparseable type value falls back to UNKNOWN instead of throwing
        // here.
        val ruleType = runCatching { context.deserialize<RuleType>(jsonTypeElement, RuleType::class.java) }
            .getOrNull() ?: RuleType.UNKNOWN
        // UNKNOWN has no class, so any unrecognised type ends in a JsonParseException.
        val actualClass: Class<*> = ruleType.clazz ?: throw JsonParseException(
            "ruleType $ruleType not recognized!"
        )
        // The whole object, type field included, is parsed as the concrete class, so its own type
        // property gets the same value.
        return context.deserialize(jsonElement, actualClass)
    }

    companion object {
        private const val FIELD_TEMPLATE_TYPE = "type"
    }
}

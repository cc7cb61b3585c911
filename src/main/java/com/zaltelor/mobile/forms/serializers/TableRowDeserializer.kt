/*
 * Gson deserializer for TableRow that reads the "type" field, resolves it through TableRowType,
 * then parses the whole object as the mapped subclass.
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class TableRowDeserializer : JsonDeserializer<TableRow> {
  @Throws(JsonParseException::class)
  override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TableRow {
    val jsonObject = jsonElement.asJsonObject
    val jsonTypeElement = jsonObject.get(FIELD_TEMPLATE_TYPE)
    // Missing, unmatched or unparseable type values become UNKNOWN rather than throwing here.
    val rowType = runCatching { context.deserialize<TableRowType>(jsonTypeElement, TableRowType::class.java) }
        .getOrNull() ?: TableRowType.UNKNOWN
    // UNKNOWN carries no class, so such rows stop deserialization with a JsonParseException.
    val actualClass =
        rowType.clazz ?: throw JsonParseException("rowType $rowType not recognized!")
    // Passing the untouched element keeps the type field, so the subclass's own type property is
    // filled too.
    return context.deserialize(jsonElement, actualClass)
  }

  companion object {
    private const val FIELD_TEMPLATE_TYPE = "type"
  }
}

/*
 * Reads API integers that may arrive as numbers, numeric strings or blanks, and writes them back
 * as plain JSON numbers or null.
 */
package com.zaltelor.mobile.csapi

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Lenient Gson adapter for boxed Int values: takes a JSON number, or a string holding one, and
 * reads null, an empty or blank string as null. A number with a fraction is cut to its whole part.
 */
class IntegerTypeAdapter : TypeAdapter<Int?>() {

    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Int? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            // The number is read as a string so toNumber can parse it: "7.9" gives 7, and "1e2"
            // gives 100 through BigDecimal.
            JsonToken.NUMBER -> reader.nextString().toNumber()
            JsonToken.STRING -> reader.nextString().trim().takeIf { it.isNotEmpty() }?.toNumber()
            else -> throw JsonSyntaxException("Expected an integer but was ${reader.peek()} at ${reader.path}")
        }
    }

    private fun String.toNumber(): Int =
        toIntOrNull()
            ?: toBigDecimalOrNull()?.toInt()
            ?: throw JsonSyntaxException("Expected an integer but was \"$this\"")
}

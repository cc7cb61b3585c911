/*
 * Maps three row type strings in JSON to TableRow subclasses; UNKNOWN, with no serialized name and
 * a null class, is the fallback TableRowDeserializer rejects.
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.annotations.SerializedName

enum class TableRowType(val clazz: Class<*>?) {
    UNKNOWN(null),

    @SerializedName("text-table-row")
    TEXT_TABLE_ROW(TextTableRow::class.java),

    @SerializedName("image-table-row")
    IMAGE_TABLE_ROW(ImageTableRow::class.java),

    @SerializedName("icon-table-row")
    ICON_TABLE_ROW(IconTableRow::class.java),
}

/*
 * Sealed base for rows; TableRowDeserializer picks each concrete subclass from type.
 */
package com.zaltelor.mobile.forms.serializers

sealed class TableRow {
  abstract val id: String
  abstract val type: TableRowType
}

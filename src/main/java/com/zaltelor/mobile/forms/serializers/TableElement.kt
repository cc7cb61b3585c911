/*
 * An Element holding an optional title, its TableRow list, two collapse flags and a nullable
 * editUrl.
 */
package com.zaltelor.mobile.forms.serializers

class TableElement(
  override val id: String,
  override val type: ElementType,
  override val visibilityRule: Rule,
  val title: String?,
  val rows: List<TableRow>,
  val isCollapsible: Boolean,
  val isCollapsed: Boolean,
  val editUrl: String?
) : Element()

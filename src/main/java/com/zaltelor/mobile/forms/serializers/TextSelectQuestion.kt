/*
 * Same shape as RadioSelectionQuestion: the Question fields, a list of NameValuePair values and a
 * nullable initialValue string.
 */
package com.zaltelor.mobile.forms.serializers

class TextSelectQuestion(
  override val id: String,
  override val type: ElementType,
  override val visibilityRule: Rule,
  override val title: String,
  override val description: String?,
  override val placeholder: String?,
  override val error: String?,
  override val validationRule: Rule,
  val values: List<NameValuePair>,
  val initialValue: String?,
) : Question()

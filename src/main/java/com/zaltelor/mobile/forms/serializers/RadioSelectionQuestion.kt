/*
 * Carries the fields Question declares plus a list of NameValuePair choices and a nullable
 * initialValue string, with no logic of its own.
 */
package com.zaltelor.mobile.forms.serializers

class RadioSelectionQuestion(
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

/*
 * Carries the fields Question declares plus a nullable initialValue string; it adds no behaviour.
 */
package com.zaltelor.mobile.forms.serializers

class TextQuestion(
  override val id: String,
  override val type: ElementType,
  override val visibilityRule: Rule,
  override val title: String,
  override val description: String?,
  override val placeholder: String?,
  override val error: String?,
  override val validationRule: Rule,
  val initialValue: String?,
) : Question()

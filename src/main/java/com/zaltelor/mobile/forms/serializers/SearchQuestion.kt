/*
 * Carries the fields Question declares plus an optional initial NameValuePair and a nullable
 * searchUrl string, holding data only.
 */
package com.zaltelor.mobile.forms.serializers

class SearchQuestion(
  override val id: String,
  override val type: ElementType,
  override val visibilityRule: Rule,
  override val title: String,
  override val description: String?,
  override val placeholder: String?,
  override val error: String?,
  override val validationRule: Rule,
  val initialValue: NameValuePair?,
  val searchUrl: String?,
) : Question()

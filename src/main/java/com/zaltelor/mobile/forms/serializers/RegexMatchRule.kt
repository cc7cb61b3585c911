/*
 * A Rule tying questionId to a regex pattern string and optional error text.
 */
package com.zaltelor.mobile.forms.serializers

class RegexMatchRule(
  override val type: RuleType,
  val questionId: String,
  val regex: String,
  val error: String?,
) : Rule()

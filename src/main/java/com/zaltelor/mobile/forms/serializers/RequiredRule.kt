/*
 * A Rule naming the questionId it checks, with optional error text.
 */
package com.zaltelor.mobile.forms.serializers

class RequiredRule(
  override val type: RuleType,
  val questionId: String,
  val error: String?
) : Rule()

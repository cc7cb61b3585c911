/*
 * A Rule on one question id with optional error text; its type parameter comes last, unlike the
 * other rules.
 */
package com.zaltelor.mobile.forms.serializers

class IsVisibleRule(
    val questionId: String,
    val error: String?,
    override val type: RuleType,
): Rule()

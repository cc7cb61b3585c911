/*
 * A Rule that pairs a question id with a Long bound and optional error text.
 */
package com.zaltelor.mobile.forms.serializers

class LessThanRule(
    override val type: RuleType,
    val questionId: String,
    val value: Long,
    val error: String?,
) : Rule()

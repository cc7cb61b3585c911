package com.zaltelor.mobile.forms.domain

/**
 * Rule requiring the answer to be strictly below value.
 */
class LessThan(
    override val questionId: String,
    val value: Long,
    val error: String?,
    override val type: RuleType
) : SimpleRule()

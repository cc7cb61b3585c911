package com.zaltelor.mobile.forms.domain

/**
 * Rule requiring the question to have an answer.
 */
class Required(
    override val questionId: String,
    val error: String?,
    override val type: RuleType
) : SimpleRule()

package com.zaltelor.mobile.forms.domain

/**
 * Rule ("not-null") that passes when the question is shown and has an answer.
 */
class IsVisible(
    override val questionId: String,
    val error: String?,
    override val type: RuleType
) : SimpleRule()

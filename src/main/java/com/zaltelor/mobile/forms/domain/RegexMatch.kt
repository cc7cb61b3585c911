package com.zaltelor.mobile.forms.domain

/**
 * Rule requiring the whole text answer to match the regex.
 */
class RegexMatch(
    override val questionId: String,
    val regex: String,
    val error: String?,
    override val type: RuleType
) : SimpleRule()

package com.zaltelor.mobile.forms.domain

/**
 * Rule requiring the answer to be strictly above the answer of the dependency question.
 */
class GreaterThanDependency(
    override val questionId: String,
    val dependencyId: String,
    val error: String?,
    override val type: RuleType
) : SimpleRule()

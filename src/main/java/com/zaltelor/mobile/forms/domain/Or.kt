package com.zaltelor.mobile.forms.domain

/**
 * Composite rule that passes when any nested rule passes.
 */
class Or(
    val rules: List<Rule>,
    override val type: RuleType
) : Rule()

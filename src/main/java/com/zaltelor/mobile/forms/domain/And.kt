/*
 * Groups a list of child rules into one Rule with its own RuleType.
 */
package com.zaltelor.mobile.forms.domain

class And(
    val rules: List<Rule>,
    override val type: RuleType
) : Rule()

/*
 * A Rule that wraps a list of Rules, and that list may itself hold further OrRules.
 */
package com.zaltelor.mobile.forms.serializers

class OrRule(
    override val type: RuleType,
    val rules: List<Rule>
): Rule()

/*
 * Rule made of a rule type tag and a list of nested child rules.
 */
package com.zaltelor.mobile.forms.serializers

class AndRule                       (override val type : RuleType,
              val rules : List<Rule>) : Rule()

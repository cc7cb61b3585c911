/*
 * A Rule that links a question id to a dependency id, with optional error text.
 */
package com.zaltelor.mobile.forms.serializers

class GreaterThanDependencyRule(
    override val type: RuleType,
    val questionId: String,
    val dependencyId: String,
    val error: String?,
): Rule()

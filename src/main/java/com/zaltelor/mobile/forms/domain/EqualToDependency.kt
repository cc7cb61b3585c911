/*
 * Simple rule linking a question to another question's id, with an optional error text.
 */
package com.zaltelor.mobile.forms.domain

class EqualToDependency(
    override val questionId: String,
    val dependencyId: String,
    val error: String?,
    override val type: RuleType
) : SimpleRule()

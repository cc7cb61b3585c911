/*
 * Simple rule pairing a question with an expected value and an optional error text.
 */
package com.zaltelor.mobile.forms.domain

class EqualTo(
    override val questionId: String,
    val value: Any,
    val error: String?,
    override val type: RuleType
) : SimpleRule()

/*
 * A NumberQuestion whose optional starting value is a Long; its visibility and validation Rules
 * are non-null, so every instance must supply both.
 */
package com.zaltelor.mobile.forms.serializers

class LongNumberQuestion(
    override val id: String,
    override val type: ElementType,
    override val visibilityRule: Rule,
    override val title: String,
    override val description: String?,
    override val placeholder: String?,
    override val error: String?,
    override val validationRule: Rule,
    override val currency: String?,
    override val rightLabel: String?,
    val initialValue: Long?
): NumberQuestion()

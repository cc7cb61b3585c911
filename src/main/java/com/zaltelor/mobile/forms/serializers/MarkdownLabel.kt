/*
 * An Element whose only field of its own is a non-null text string.
 */
package com.zaltelor.mobile.forms.serializers

class MarkdownLabel(
    override val id: String,
    override val type: ElementType,
    override val visibilityRule: Rule,
    val text: String
): Element()

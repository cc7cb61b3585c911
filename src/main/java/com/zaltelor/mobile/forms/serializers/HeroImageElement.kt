/*
 * An Element with an id, a type, a visibility Rule and one image URL.
 */
package com.zaltelor.mobile.forms.serializers

class HeroImageElement(
    override val id: String,
    override val type: ElementType,
    override val visibilityRule: Rule,
    val url: String,
) : Element()

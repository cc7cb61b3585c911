/*
 * Form button element with a message, a target url and its url type, plus an optional button type
 * and optional disabled and skip-validation flags.
 */
package com.zaltelor.mobile.forms.serializers

class ButtonElement                  (
    override val id                        : String,
    override val type       : ElementType,
    override val visibilityRule       : Rule,
    val message         : String,
    val url             : String,
    val buttonType      : ButtonType?,
    val isDisabled      : Boolean?,
    val ignoreValidation: Boolean?,
    val urlType : UrlType
) : Element()

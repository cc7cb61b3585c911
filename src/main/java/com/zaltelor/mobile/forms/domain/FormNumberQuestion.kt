/*
 * A sealed base for number questions that adds currency and rightLabel to the question fields;
 * @JvmOverloads also gives Java callers constructors for the default values.
 */
package com.zaltelor.mobile.forms.domain

/**
 * Subtypes such as FormLongNumberQuestion override these properties and call the no-argument
 * constructor.
 */
sealed class FormNumberQuestion @JvmOverloads constructor(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: Any? = null,

    override val title: String = "",
    override val description: String? = "",

    override val placeholder: String? = "",
    override val error: String? = "",
    override val validationRule: Rule? = null,

    open val currency: String? = "",
    open val rightLabel: String? = ""
): FormElementQuestion()

package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * UI representation of a hero image element with visibility
 * and image URL information.
 */
public data class UiHeroImageElement(
    override val id: String = "",
    val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    val url: String? = null
) : UiElement()

package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.FormButtonType
import com.zaltelor.mobile.forms.domain.FormUrlType
import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * UI representation of a button element with visibility,
 * action, and state information.
 */
public data class UiButtonElement(
    override val id: String = "",
    val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    val message: String = "",
    val url: String = "",
    val buttonType: FormButtonType? = null,
    val isDisabled: Boolean? = null,
    val shouldIgnoreValidation: Boolean? = null,
    val shouldShowLoading: Boolean = false,
    val urlType: FormUrlType? = null
) : UiElement()

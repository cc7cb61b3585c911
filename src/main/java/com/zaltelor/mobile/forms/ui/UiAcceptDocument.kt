/*
 * UI element for accepting a document, holding document, download-button and submit-button URLs,
 * with visibility as its own ValidationResult.
 */
package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.ValidationResult

data class UiAcceptDocument(
    override val id: String,
    val visibility: ValidationResult,
    override val state: ValidationResult,
    val documentUrl: String,
    val downloadButtonUrl: String,
    val submitButtonUrl: String
) : UiElement()

/*
 * Holds the display state of a file-upload question: the shared question fields plus an upload
 * endpoint, a document type, and limits on file count, size in kilobytes and extensions.
 */
package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.FormNumberRange
import com.zaltelor.mobile.forms.domain.ValidationResult

/**
 * As a data class, equality compares every property listed here, so a new input or state makes an
 * updated copy differ from the old one.
 */
data class UiQuestionFileUpload(
    override val id: String = "",
    val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val input: List<UiUploadedFile>? = null,
    val createUrl: String = "",
    val documentType: String = "",
    val initialValue: List<UiUploadedFile>? = null,
    val numberOfFiles: FormNumberRange? = null,
    val minSizeKb: Int? = null,
    val maxSizeKb: Int? = null,
    val allowedExtensions: List<String>? = null,
) : UiQuestion()

package com.zaltelor.mobile.forms.domain

/**
 * Represents a file upload question.
 *
 * @property createUrl The URL to create the upload resource.
 * @property documentType The type of document to be uploaded.
 * @property initialValue The initial value of the file upload question.
 * @property numberOfFiles The allowed range for the number of files to be uploaded.
 * @property minSizeKB The minimum allowed size of the file in kilobytes.
 * @property maxSizeKb The maximum allowed size of the file in kilobytes.
 * @property allowedExtensions A list of file extensions that are allowed to be uploaded.
 */
data class FormQuestionFileUpload(
    override val id: String = "",
    override val visibilityRule: Rule? = null,
    override val visibility: ValidationResult = ValidationResult.Valid,
    override val state: ValidationResult = ValidationResult.Unknown,
    override val input: List<FormUploadedFile> = emptyList(),
    override val title: String = "",
    override val description: String? = "",
    override val placeholder: String? = "",
    override val error: String? = "",
    override val validationRule: Rule? = null,
    val createUrl: String = "",
    val documentType: String = "",
    val initialValue: List<FormUploadedFile>? = null,
    val numberOfFiles: FormNumberRange? = null,
    val minSizeKB: Int? = null,
    val maxSizeKb: Int? = null,
    val allowedExtensions: List<String>? = null
) : FormElementQuestion() {

    /**
     * Bridges the generic copy to this data class's own copy, so only the shared fields change and
     * all other fields keep their current values. A null input throws here, and since list element
     * types are erased at runtime, a list of some other type is not caught by the cast.
     */
    override fun copy(
        id: String,
        visibilityRule: Rule?,
        visibility: ValidationResult,
        state: ValidationResult,
        input: Any?
    ): FormQuestionFileUpload = copy(
        id = id,
        visibilityRule = visibilityRule,
        visibility = visibility,
        state = state,
        input = input as List<FormUploadedFile>,
        title = title,
        description = description,
        placeholder = placeholder,
        error = error,
        validationRule = validationRule,
        createUrl = createUrl,
        documentType = documentType,
        initialValue = initialValue,
        numberOfFiles = numberOfFiles,
        allowedExtensions = allowedExtensions
    )
}

/*
 * A request-side model that keeps size as a String rather than a number.
 */
package com.zaltelor.mobile.forms.utility.fileupload.repository.model

data class FileUploadCreationModel(
    val type: String,
    val mediaType: String,
    val size: String,
)

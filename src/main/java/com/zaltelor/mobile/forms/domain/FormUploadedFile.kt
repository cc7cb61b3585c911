/*
 * Uploaded file metadata; uuid, path and size are nullable, and state tracks the upload.
 */
package com.zaltelor.mobile.forms.domain

data class FormUploadedFile(
    val uuid: String?,
    val mediaType: String,
    val filename: String,
    val path: String?,
    val fileSize: Long?,
    val state: UploadState,
)

/*
 * A file attached to an upload question. It holds the media type, the file name and the upload
 * state, while the uuid, full path and size may be null.
 */
package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.forms.domain.FileUploadState

data class UiUploadedFile(
    val uuid: String?,
    val mediaType: String,
    val filename: String,
    val fullPath: String?,
    val fileSize: Long?,
    val currentState: FileUploadState
)

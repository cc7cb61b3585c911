/*
 * Holds what identifies a finished upload for one form question.
 */
package com.zaltelor.mobile.resources9.fileupload.upload.service.model

data class FileUploadData(
    val questionId: String,
    val uuid: String,
    val mediaType: String,
    val fileName: String
)

/*
 * Declares one entry point that creates an upload, sends the file at uriPath, and reports the
 * result for questionId.
 */
package com.zaltelor.mobile.resources9.fileupload.upload.service

import io.reactivex.Single
import com.zaltelor.mobile.resources9.fileupload.upload.service.model.FileUploadData

interface FileUploadService {
    fun upload(
        createUrl: String,
        documentType: String,
        mimeType: String,
        fileSize: String,
        uriPath: String,
        questionId: String
    ): Single<FileUploadData>
}

/*
 * Chains the repository's two steps: createUpload runs first, and only its success triggers
 * uploadFile with the returned policy. When the upload completes, the result pairs the caller's
 * questionId with the server-issued uuid.
 */
package com.zaltelor.mobile.resources9.fileupload.upload.service

import com.zaltelor.mobile.resources9.fileupload.upload.service.model.FileUploadData
import com.zaltelor.mobile.resources9.fileupload.upload.repository.FileUploadRepository
import io.reactivex.Single
import java.io.File

internal class FileUploadServiceImpl(
    private val fileUploadRepository: FileUploadRepository
) : FileUploadService {

    override fun upload(
        createUrl: String,
        documentType: String,
        mimeType: String,
        fileSize: String,
        uriPath: String,
        questionId: String,
    ): Single<FileUploadData> {
        // uriPath is used as a filesystem path; File does not check that it exists, so a missing
        // file only shows up when the upload body is read.
        val file = File(uriPath)
        // An error from either step fails the returned Single, and no FileUploadData is emitted.
        return fileUploadRepository.createUpload(
            createUrl = createUrl,
            documentType = documentType,
            mimeType = mimeType,
            fileSize = fileSize
        ).flatMap { fileCreationResponse ->
            fileUploadRepository.uploadFile(
                fileCreationResponse = fileCreationResponse,
                file = file,
                mediaType = mimeType
            ).toSingleDefault(
                FileUploadData(
                    questionId = questionId,
                    uuid = fileCreationResponse.uuid,
                    mediaType = mimeType,
                    fileName = file.name
                )
            )
        }
    }
}

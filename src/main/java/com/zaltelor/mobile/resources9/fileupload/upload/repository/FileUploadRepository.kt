/*
 * Declares a two-step upload contract: createUpload obtains a server response carrying an upload
 * policy, and uploadFile then sends the file using that response.
 */
package com.zaltelor.mobile.resources9.fileupload.upload.repository

import com.zaltelor.mobile.forms.utility.fileupload.repository.model.FileUploadCreateResponseDto
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

interface FileUploadRepository {
    fun createUpload(
        createUrl: String, documentType: String, mimeType: String, fileSize: String
    ): Single<FileUploadCreateResponseDto>

    fun uploadFile(
        fileCreationResponse: FileUploadCreateResponseDto, file: File, mediaType: String
    ): Completable
}

/*
 * Implements the upload contract with two API interfaces: formsApi posts a creation request
 * describing the file, and formsExternalApi posts the file as a multipart form to the URL given in
 * the returned policy. uploadFile depends on createUpload's response, so the two run in that
 * order. Both calls subscribe on the io scheduler.
 */
package com.zaltelor.mobile.resources9.fileupload.upload.repository

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.forms.api.FormsApi
import com.zaltelor.mobile.forms.utility.fileupload.repository.model.FileUploadCreateResponseDto
import com.zaltelor.mobile.forms.utility.fileupload.repository.model.FileUploadCreationModel
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class FileUploadRepositoryImpl(
    private val formsApi: FormsApi,
    private val formsExternalApi: FormsExternalApi,
    private val schedulerProvider: SchedulerProvider
) : FileUploadRepository {

    override fun createUpload(
        createUrl: String, documentType: String, mimeType: String, fileSize: String
    ): Single<FileUploadCreateResponseDto> {
        // fileSize travels as a string here, so the caller decides how the size is formatted.
        val body = FileUploadCreationModel(
            type = documentType, mediaType = mimeType, size = fileSize
        )

        return formsApi.createUploadFile(createUrl, body).subscribeOn(schedulerProvider.io())
    }

    override fun uploadFile(
        fileCreationResponse: FileUploadCreateResponseDto, file: File, mediaType: String
    ): Completable {

        // toMediaTypeOrNull yields null for a malformed mediaType, and the file part is then sent
        // without a content type instead of failing.
        val requestBody = file.asRequestBody(mediaType.toMediaTypeOrNull())

        // The policy values go in as plain form fields ahead of the file part; S3-style POST forms
        // expect the file field last, so any new fields belong above it.
        val requestBodyMultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("Content-Type", fileCreationResponse.policy.contentType)
            .addFormDataPart("acl", fileCreationResponse.policy.acl)
            .addFormDataPart("key", fileCreationResponse.policy.key)
            .addFormDataPart("policy", fileCreationResponse.policy.policy)
            .addFormDataPart("success_action_status", fileCreationResponse.policy.successActionStatus)
            .addFormDataPart("x-amz-algorithm", fileCreationResponse.policy.amzAlgorithm)
            .addFormDataPart("x-amz-credential", fileCreationResponse.policy.amzCredential)
            .addFormDataPart("x-amz-date", fileCreationResponse.policy.amzDate)
            .addFormDataPart("x-amz-signature", fileCreationResponse.policy.amzSignature)
            .addFormDataPart("file", file.name, requestBody)
            .build()

        return formsExternalApi
            .uploadFile(fileCreationResponse.policy.url, requestBodyMultipartBody)
            .subscribeOn(schedulerProvider.io())
    }
}

/*
 * Drives the file preview screen: viewData holds what to preview, and eventData carries one-off
 * effects wrapped in Event. The constructor posts an empty read-only state, which
 * onPreviewFileSelected later replaces. validateFileSize checks a freshly taken photo and posts
 * either its preview or a retake error. onPreviewLoadFailed reports the failure and posts a
 * generic error. postValue hands values to the main thread, so several rapid posts may collapse
 * into the last one.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.FileUploadPreviewViewData
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.PreviewFileType
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.PhotoRetakeError
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.PreviewEffect
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.ShowPhotoPreview
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.ShowPreviewError
import com.zaltelor.mobile.resources9.R
import java.io.File

class FileUploadPreviewViewModel(
    private val cameraFileHandler: CameraFileHandler,
    private val resourceProvider: ResourceProvider,
    private val devAnalytics: CrashReporter
) : DisposableViewModel() {

    val viewData = MutableLiveData<Resource<FileUploadPreviewViewData>>()
    val eventData = MutableLiveData<Event<PreviewEffect>>()

    init {
        viewData.postValue(Resource.Data(FileUploadPreviewViewData(null, null, true)))
    }

    fun onPreviewFileSelected(fileUri: Uri?, fileType: PreviewFileType?, existingFile: String?, mimeType: String?) {
        val previewOnly: Boolean
        // Without a new file, an already uploaded file is shown read-only
        val (uri, type) = if (fileUri == null && existingFile != null) {
            previewOnly = true
            Pair(
                Uri.fromFile(File(existingFile)),
                if (mimeType == "application/pdf")
                    PreviewFileType.PdfPreviewType
                else
                    PreviewFileType.ImagePreviewType
            )
        } else {
            previewOnly = false
            Pair(fileUri, fileType)
        }

        viewData.postValue(Resource.Data(FileUploadPreviewViewData(uri, type, previewOnly)))
    }

    fun validateFileSize(tempFile: File?, minFileSize: Int?, maxFileSize: Int?) {
        // A missing file becomes -1 KB, so any minimum rejects it. With no minimum, -1 passes and
        // is posted as the preview size.
        val fileSize = cameraFileHandler.getFileSizeKb(tempFile, null) ?: -1L
        val validationResult = cameraFileHandler.validateFileSize(fileSize, minFileSize, maxFileSize)

        if (validationResult == null)
            eventData.postValue(Event(ShowPhotoPreview(fileSize)))
        else
            eventData.postValue(Event(PhotoRetakeError(validationResult)))
    }

    fun onPreviewLoadFailed() {
        devAnalytics.trackCustomError("forms_file_upload_pdf_preview_error")
        eventData.postValue(Event(ShowPreviewError(resourceProvider.getString(R.string.forms_file_upload_file_error_generic))))
    }
}

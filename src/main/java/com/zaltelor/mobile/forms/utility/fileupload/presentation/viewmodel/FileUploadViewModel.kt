/*
 * Drives the upload options bottom sheet and the checks on a picked file. loadUploadOptions fills
 * viewData with one row per UploadOption, and onUploadOptionSelected maps a tapped row's
 * identifier to an effect. onFileSelected validates the chosen file through CameraFileHandler,
 * then posts either FileSelectedForUpload or an error message on eventData. viewData holds an
 * empty list until loadUploadOptions runs.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.forms.ui.FileUploadItem
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.BottomSheetViewData
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.SimpleBottomSheetItemViewData
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.Dismiss
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.DisplayErrorMessage
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.FileSelectedForUpload
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.OpenFilePicker
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.Reset
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.UploadEffect
import com.zaltelor.mobile.resources9.R
import java.io.File

class FileUploadViewModel(
    private val resourceProvider: ResourceProvider,
    private val cameraFileHandler: CameraFileHandler
) : DisposableViewModel() {

    val viewData = MutableLiveData<Resource<BottomSheetViewData>>()
    val eventData = MutableLiveData<Event<UploadEffect>>()

    init {
        viewData.postValue(Resource.Data(BottomSheetViewData(emptyList())))
    }

    fun onFileSelected(field: Int, data: Uri?, tempFile: File?, uploadedFileNames: List<String>?, fileConstraints: FileUploadItem?) {
        // A null uri posts nothing. The size comes from tempFile when one is given, and otherwise
        // from the content resolver.
        data?.let {
            val fileSize = cameraFileHandler.getFileSizeKb(tempFile, data)
            val fileSameNameResult = cameraFileHandler.validateFileName(data, uploadedFileNames)
            // The duplicate-name check runs first, and its error skips the size check. A null
            // fileConstraints or a null size means no size limits apply, so such a file passes and
            // is posted with a null size. field is only forwarded.
            val fileSizeResult = fileSameNameResult ?: cameraFileHandler.validateFileSize(fileSize, fileConstraints?.minSizeKb, fileConstraints?.maxSizeKb)

            if (fileSizeResult == null)
                eventData.postValue(Event(FileSelectedForUpload(field, data, fileSize)))
            else
                eventData.postValue(Event(DisplayErrorMessage(fileSizeResult)))
        }
    }

    fun loadUploadOptions() {
        // Rows follow enum order. Each row's id is its option's identifier, which
        // onUploadOptionSelected matches on.
        val uploadOptions = listOf(
            SimpleBottomSheetItemViewData(UploadOption.TAKE_PICTURE.identifier, resourceProvider.getString(UploadOption.TAKE_PICTURE.labelResId), UploadOption.TAKE_PICTURE.iconResId),
            SimpleBottomSheetItemViewData(UploadOption.PHOTO_LIBRARY.identifier, resourceProvider.getString(UploadOption.PHOTO_LIBRARY.labelResId), UploadOption.PHOTO_LIBRARY.iconResId),
            SimpleBottomSheetItemViewData(UploadOption.DOCUMENT.identifier, resourceProvider.getString(UploadOption.DOCUMENT.labelResId), UploadOption.DOCUMENT.iconResId)
        )

        viewData.postValue(Resource.Data(BottomSheetViewData(uploadOptions)))
    }

    fun onUploadOptionSelected(identifier: Long) {
        // TAKE_PICTURE posts Dismiss, PHOTO_LIBRARY posts OpenFilePicker and DOCUMENT posts Reset.
        // Any other identifier posts nothing.
        when (identifier) {
            UploadOption.TAKE_PICTURE.identifier ->
                eventData.postValue(Event(Dismiss))
            UploadOption.PHOTO_LIBRARY.identifier ->
                eventData.postValue(Event(OpenFilePicker))
            UploadOption.DOCUMENT.identifier ->
                eventData.postValue(Event(Reset))
        }
    }

    /**
     * Identifiers must stay distinct, because the rows carry them as ids and when takes the first
     * matching branch.
     */
    enum class UploadOption(val identifier: Long, @StringRes val labelResId: Int, @DrawableRes val iconResId: Int) {
        TAKE_PICTURE(1L, R.string.forms_file_upload_take_picture, R.drawable.ic_baseline_photo_camera),
        PHOTO_LIBRARY(2L, R.string.forms_file_upload_photo_library, R.drawable.ic_baseline_photo),
        DOCUMENT(3L, R.string.forms_file_upload_document, R.drawable.ic_baseline_document)
    }
}

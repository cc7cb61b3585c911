package com.zaltelor.mobile.forms.domain

import android.net.Uri
import com.zaltelor.mobile.forms.ui.FileUploadItem

/**
 * Event asking to preview a picked file before it is uploaded.
 */
data class ShowFileUploadPreview(
    val requestCode: Int,
    val fileUri: Uri,
    val fileSize: Long,
    val fileUploadItem: FileUploadItem
) : FormsEvent()

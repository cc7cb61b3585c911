package com.zaltelor.mobile.forms.domain

import com.zaltelor.mobile.forms.ui.FileUploadItem

/**
 * Event asking to show the upload options for a question, with the names of its files so far.
 */
data class OpenFileUploadBottomSheet(
    val fileUploadItem: FileUploadItem,
    val currentlyUploadedDocuments: List<String>
) : FormsEvent()

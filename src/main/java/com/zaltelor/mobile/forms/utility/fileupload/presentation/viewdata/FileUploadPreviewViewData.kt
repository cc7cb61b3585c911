/*
 * Preview state: the file location, how to render it, and a read-only flag.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata

import android.net.Uri

data class FileUploadPreviewViewData(
    val fileUri: Uri?,
    val previewFileType: PreviewFileType?,
    val isPreviewOnly: Boolean
)

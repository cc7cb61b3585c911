/*
 * Closed set of renderers for a previewed file: PDF, image, or other.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata

sealed class PreviewFileType {
    object PdfPreviewType : PreviewFileType()
    object ImagePreviewType : PreviewFileType()
    object OtherPreviewType : PreviewFileType()
}

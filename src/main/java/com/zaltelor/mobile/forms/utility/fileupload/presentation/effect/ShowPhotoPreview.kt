/*
 * A preview effect whose file size is non-null, unlike the nullable size in FileSelectedForUpload.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.effect

data class ShowPhotoPreview(val fileSize: Long) : PreviewEffect()

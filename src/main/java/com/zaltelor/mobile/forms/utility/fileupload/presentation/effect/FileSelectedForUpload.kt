/*
 * Carries a request code, a file Uri and a nullable size, so consumers must handle a missing size.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.effect

import android.net.Uri

data class FileSelectedForUpload(val requestCode: Int, val fileUri: Uri, val fileSize: Long?) : UploadEffect()

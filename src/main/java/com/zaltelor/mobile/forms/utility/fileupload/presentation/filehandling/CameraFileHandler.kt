/*
 * Handles files for a form's upload field. It creates a temp JPEG and a camera intent that writes
 * into it, measures a file or content URI in whole kilobytes, and checks a chosen file against
 * size limits and against names already uploaded. Each check returns a localized error string, or
 * null when the file passes, so callers can chain checks with the elvis operator. getFileSizeKb
 * supplies the size that validateFileSize checks. resolveFileName is used only by
 * validateFileName.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.resources9.R
import java.io.File
import java.io.IOException

class CameraFileHandler(
    private val buildInfoProvider: BuildInfoProvider,
    private val context: Context
) {

    /**
     * createTempFile adds generated characters between the prefix and the suffix, so names stay
     * unique even within one millisecond. If getExternalFilesDir returns null, the JVM default
     * temp directory is used instead.
     */
    @Throws(IOException::class)
    fun createImageFile(): File =
        File.createTempFile(
            "IMG_${System.currentTimeMillis()}",
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )

    @Suppress("ReturnCount")
    fun validateFileSize(fileSizeInKb: Long?, minFileSizeInKb: Int?, maxFileSizeInKb: Int?): String? {
        // The minimum is checked before the maximum, so if both fail the too-small message wins. A
        // null size or a null limit skips that check. Example: 5 KB with min 10 and max 100 gives
        // the too-small text.
        return if (fileSizeInKb != null) {
            when {
                minFileSizeInKb != null && fileSizeInKb < minFileSizeInKb -> context.getString(R.string.forms_file_upload_file_too_small_error)
                maxFileSizeInKb != null && fileSizeInKb > maxFileSizeInKb -> context.getString(R.string.forms_file_upload_file_too_large_error)
                else -> null
            }
        } else null
    }

    @SuppressLint("Range")
    fun getFileSizeKb(file: File?, uri: Uri?): Long? {
        return if (file != null) {
            // Integer division rounds down: a 1023-byte file counts as 0 KB and 1536 bytes as 1
            // KB.
            file.length().div(1024)
        } else if (uri != null) {
            // Returns null if the resolver or the query result is null, or the result has no row
            // or size column; the cursor is always closed.
            context.contentResolver?.query(uri, null, null, null, null)?.use {
                val index = it.getColumnIndex(OpenableColumns.SIZE)
                if (it.moveToFirst() && index >= 0) it.getLong(index).div(1024) else null
            }
        } else null
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun createCameraIntent(): Pair<File?, Intent> {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If the file can't be created, the intent is still returned without EXTRA_OUTPUT, and the
        // pair holds a null file.
        val photoFile: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            null
        }

        photoFile?.also {
            // The authority must match the app's FileProvider declaration. The camera app writes
            // the photo through this URI into the temp file.
            val photoUri: Uri = FileProvider.getUriForFile(
                context,
                "${buildInfoProvider.getApplicationId()}.fileprovider",
                it
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }

        return Pair(photoFile, takePictureIntent)
    }

    @Suppress("ReturnCount")
    fun validateFileName(uri: Uri, uploadedFileNames: List<String>?): String? {
        // Names are compared by exact string equality, and a null list never reports a clash.
        return if (uploadedFileNames?.contains(resolveFileName(uri)) == true) {
            context.getString(R.string.forms_file_upload_file_name_same_error)
        } else {
            null
        }
    }

    @Suppress("NestedBlockDepth")
    private fun resolveFileName(uri: Uri): String? {
        fun getFileNameFromUri(uri: Uri): String? {
            var result: String? = null
            if (uri.scheme.equals("content")) {
                val cursor: Cursor? = context.contentResolver?.query(uri, null, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } finally {
                    cursor?.close()
                }
            }
            // No display name from the provider: use the last segment of the path
            if (result == null) {
                result = uri.path
                val cut = result!!.lastIndexOf('/')
                if (cut != -1) {
                    result = result.substring(cut + 1)
                }
            }
            return result
        }
        return getFileNameFromUri(uri)
    }
}

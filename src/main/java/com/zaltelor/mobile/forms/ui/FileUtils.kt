/*
 * Reads a picked file into a FileItem and reports the outcome to a FileUtilsCallback.
 * readFileMetadata either re-uses the item's existing FileItem or builds one from the uri, copying
 * content uris into a cache directory. A read failure or a size outside the item's limits ends in
 * onFileMetadataError; otherwise uploadFile receives a copy of the item carrying the new FileItem.
 * release removes the cache directory and every copy made so far.
 */
package com.zaltelor.mobile.forms.ui

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.zaltelor.mobile.analytics.CrashReporter
import java.io.File
import java.io.IOException

/**
 * Turns a file picked for upload into a FileItem the upload service can read: a content uri is
 * copied into the app cache under its display name, and its media type and size are read. Files
 * outside the question's size limits (in KB) are refused.
 */
class FileUtils(
    private val devAnalytics: CrashReporter,
    private val context: Context
) {

    interface FileUtilsCallback {
        fun onFileMetadataError()
        fun uploadFile(fileUploadItem: FileUploadItem)
    }

    private val uploadDirectory: File
        get() = File(context.cacheDir, UPLOAD_DIRECTORY)

    /**
     * A null uri re-uses the FileItem already on fileUploadItem, as for a retry. fileSize (in KB, as
     * the picker and preview measure it) is used when positive, otherwise the size of the copied
     * file.
     */
    fun readFileMetadata(
        uri: Uri?,
        fileUploadItem: FileUploadItem,
        fileSize: Long,
        callback: FileUtilsCallback
    ) {
        // Only IOException and SecurityException are caught; each is reported as non-fatal and
        // leads to the error callback.
        val fileItem = try {
            if (uri == null) fileUploadItem.fileItem else readFileItem(uri, fileSize)
        } catch (e: IOException) {
            devAnalytics.recordNonFatal(e)
            null
        } catch (e: SecurityException) {
            devAnalytics.recordNonFatal(e)
            null
        }

        if (fileItem == null || !isSizeAllowed(fileItem.fileSize, fileUploadItem)) {
            callback.onFileMetadataError()
        } else {
            callback.uploadFile(fileUploadItem.copy(fileItem = fileItem))
        }
    }

    /**
     * Deletes the copies made for upload.
     */
    fun release() {
        uploadDirectory.deleteRecursively()
    }

    private fun readFileItem(uri: Uri, fileSize: Long): FileItem? {
        // A file uri is read in place and never copied, so release does not delete it.
        val file = if (uri.scheme == ContentResolver.SCHEME_FILE) {
            uri.path?.let(::File)
        } else {
            copyToCache(uri)
        } ?: return null
        if (!file.exists()) return null

        // The content resolver's type wins. Otherwise the type is guessed from the lowercased
        // extension, and a file with neither is refused.
        val mimeType = context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: return null
        // Example: a fileSize of 200 gives 204800 bytes.
        val size = if (fileSize > 0) fileSize * BYTES_PER_KB else file.length()
        return FileItem(size, mimeType, file.absolutePath)
    }

    private fun copyToCache(uri: Uri): File? {
        val name = getDisplayName(uri) ?: uri.lastPathSegment ?: return null
        val directory = uploadDirectory.apply { mkdirs() }
        // Only the last segment of the name is kept, so the copy lands directly in the upload
        // directory. A later file with the same name overwrites it.
        val target = File(directory, File(name).name)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source ->
            target.outputStream().use { source.copyTo(it) }
        }
        return target
    }

    private fun getDisplayName(uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // A missing column (index -1) or an empty cursor gives null, and the caller then falls
            // back to the uri's last path segment.
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
        }

    private fun isSizeAllowed(size: Long, fileUploadItem: FileUploadItem): Boolean {
        val minBytes = fileUploadItem.minSizeKb?.let { it * BYTES_PER_KB }
        val maxBytes = fileUploadItem.maxSizeKb?.let { it * BYTES_PER_KB }
        // Both bounds are inclusive and either may be absent: with minSizeKb 10, a file of exactly
        // 10240 bytes passes.
        return (minBytes == null || size >= minBytes) && (maxBytes == null || size <= maxBytes)
    }

    private companion object {
        const val UPLOAD_DIRECTORY = "form_uploads"
        const val BYTES_PER_KB = 1024L
    }
}

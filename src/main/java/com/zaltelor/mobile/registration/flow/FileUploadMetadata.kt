/*
 * Holds an upload's MIME type and an optional file URI, null by default.
 */
package com.zaltelor.mobile.registration.flow

data class FileUploadMetadata(
        val mimeType: String,
        val fileUri: String? = null
)

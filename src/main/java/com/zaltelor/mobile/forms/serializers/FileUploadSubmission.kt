/*
 * Uploaded file record holding an optional uuid, a media type and a file name.
 */
package com.zaltelor.mobile.forms.serializers

data class FileUploadSubmission(
    val uuid     : String?,
    val mediaType : String,
    val filename : String)

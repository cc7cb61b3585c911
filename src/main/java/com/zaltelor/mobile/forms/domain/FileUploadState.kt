/*
 * Closed set of four stateless upload states, so when expressions over them can be exhaustive
 * without an else branch.
 */
package com.zaltelor.mobile.forms.domain

sealed class FileUploadState {
    object UploadInProgress : FileUploadState()
    object UploadError : FileUploadState()
    object UploadSuccess : FileUploadState()
    object UploadCompleted : FileUploadState()
}

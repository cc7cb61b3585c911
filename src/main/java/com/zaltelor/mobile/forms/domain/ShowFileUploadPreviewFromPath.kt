package com.zaltelor.mobile.forms.domain

/**
 * Event asking to preview a file already on the device.
 */
data class ShowFileUploadPreviewFromPath(val fullPath: String, val mediaType: String) : FormsEvent()

/*
 * Contract for starting a download from a URL string, with no result returned to the caller.
 */
package com.zaltelor.mobile.forms.domain

interface DownloadFileUseCase {
    fun downloadFile(fileUrl: String)
}

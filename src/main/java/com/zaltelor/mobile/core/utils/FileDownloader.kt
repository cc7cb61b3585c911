/*
 * Contract for starting a download of the file at a given URL.
 */
package com.zaltelor.mobile.core.utils

interface FileDownloader {
    fun downloadFile(fileUrl: String)
}

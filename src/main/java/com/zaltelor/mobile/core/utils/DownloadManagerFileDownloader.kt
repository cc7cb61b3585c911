/*
 * Hands a file URL to the system DownloadManager, which fetches it in the background. downloadFile
 * returns once the request is queued and discards the download id, so callers cannot track or
 * cancel it from here.
 */
package com.zaltelor.mobile.core.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri

class DownloadManagerFileDownloader(
        private val context: Context
) : FileDownloader {

    override fun downloadFile(fileUrl: String) {
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        DownloadManager.Request(Uri.parse(fileUrl))
            .run {
                // Every request is typed as a PDF, may use Wi-Fi or mobile data, and shows a
                // notification during and after completion.
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                allowScanningByMediaScanner()
                setMimeType("application/pdf")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                dm.enqueue(this)
            }
    }
}

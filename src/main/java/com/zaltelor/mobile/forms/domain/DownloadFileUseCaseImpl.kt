/*
 * Resolves one level of HTTP redirect before handing a file URL to a FileDownloader. downloadFile
 * starts a coroutine on the IO dispatcher and opens a connection with automatic redirects turned
 * off, then reads the status code. On a redirect status it passes the Location header to the
 * downloader, and otherwise the original URL, switching to the main thread for that call. An
 * IOException ends the attempt with nothing downloaded.
 */
package com.zaltelor.mobile.forms.domain

import com.zaltelor.mobile.core.utils.FileDownloader
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val HTTP_TEMP_REDIRECT = 307
private const val HTTP_PERMANENT_REDIRECT = 308

class DownloadFileUseCaseImpl(
    private val downloadManagerWrapper: FileDownloader
) : DownloadFileUseCase {

    override fun downloadFile(fileUrl: String) {
        // GlobalScope ties the work to no lifecycle, so this call returns at once and the
        // coroutine keeps running after its caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                downloadFileWithRedirectCheck(fileUrl)
            } catch (e: IOException) {
                // Unreachable host or malformed URL: nothing is handed to the downloader.
            }
        }
    }

    private suspend fun downloadFileWithRedirectCheck(fileUrl: String) {
        val connection = createConnectionAndConnect(fileUrl)
        if (isRedirect(connection.responseCode)) {
            val redirectUrl = connection.getHeaderField("Location")
            // If a redirect response has no Location header, the downloader is given an empty
            // string.
            withContext(Dispatchers.Main) { downloadManagerWrapper.downloadFile(redirectUrl.orEmpty()) }
        } else {
            withContext(Dispatchers.Main) { downloadManagerWrapper.downloadFile(fileUrl) }
        }
    }

    private fun createConnectionAndConnect(fileUrl: String): HttpURLConnection {
        val connection = FirebasePerfUrlConnection.instrument(URL(fileUrl).openConnection()) as HttpURLConnection
        // Following is off so the 3xx status itself reaches isRedirect; a chain of several
        // redirects is resolved by one step only.
        connection.instanceFollowRedirects = false
        connection.setRequestProperty("accept", "*")
        connection.connect()
        return connection
    }

    /**
     * HttpURLConnection has no constants for 307 and 308, which is why the file-level values are
     * used here.
     */
    private fun isRedirect(responseCode: Int) = responseCode == HttpURLConnection.HTTP_SEE_OTHER
            || responseCode == HttpURLConnection.HTTP_MOVED_PERM
            || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
            || responseCode == HTTP_PERMANENT_REDIRECT
            || responseCode == HTTP_TEMP_REDIRECT
}

/*
 * Fetches the Play Store install referrer and passes it to `setReferrerUseCase`. `onConfirm`
 * resets the attempt counter and opens a connection. The shared listener either handles the setup
 * result and closes the client, or reconnects after a disconnect until the limit is passed. Only
 * disconnect messages are sent as tracked errors; every other message is only logged as a warning.
 */
package com.zaltelor.mobile.analytics4

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.zaltelor.mobile.authentication.domain.signup.SetReferrerUseCase
import com.zaltelor.mobile.analytics.Callback
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.logging.Logger

internal class InstallReferrerRetriever(
  context: Context,
  private val setReferrerUseCase: SetReferrerUseCase,
  private val devAnalytics: CrashReporter,
  private val logger: Logger
) : Callback {

  private val referrerClient: InstallReferrerClient =
    InstallReferrerClient.newBuilder(context).build()

  /**
   * Counts connection starts since the last `onConfirm`. It is incremented in `startConnection`
   * and read by the disconnect handler.
   */
  private var attempts = 0

  override fun onConfirm() {
    attempts = 0
    startConnection()
  }

  private val referrerStateListener = object : InstallReferrerStateListener {
    override fun onInstallReferrerServiceDisconnected() {
      reportReferrerMessage("GooglePlay connection lost! Attempt: $attempts/$MAX_ATTEMPTS", true)
      when {
        // Because the counter is checked after it was incremented, up to four starts can happen.
        // For example, disconnects at attempts 1, 2 and 3 each retry, and a disconnect at 4 gives
        // up.
        attempts <= MAX_ATTEMPTS -> startConnection()
        else -> reportReferrerMessage("Maximum number of attempts reached. Giving up!", true)
      }
    }

    override fun onInstallReferrerSetupFinished(resultCode: Int) {
      val result = when (resultCode) {
        InstallReferrerClient.InstallReferrerResponse.OK -> {
          // The referrer is read only when the result is OK, and it is saved before the connection
          // is ended.
          val response = referrerClient.installReferrer
          @Suppress("UnsafeThirdPartyFunctionCall")
          val referrerUrl = response.installReferrer
          logger.logWarning(TAG, "ReferrerUrl fetched successfully! Saving...\n$referrerUrl")
          setReferrerUseCase.setReferrer(referrerUrl)
          "OK"
        }
        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
          reportReferrerMessage("API not available on the current PlayStore app")
          "FEATURE_NOT_SUPPORTED"
        }
        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
          reportReferrerMessage("Connection couldn't be established.")
          "SERVICE_UNAVAILABLE"
        }
        // These results and unknown codes produce only a label. That label appears only if ending
        // the connection fails.
        InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
        else -> "UNKNOWN"
      }

      // The connection is ended whatever the result code was. A failure here is logged together
      // with the result label.
      runCatching { referrerClient.endConnection() }
        .onFailure { reportReferrerMessage("Failed to end API connection. - Response: $result") }
    }
  }

  private fun startConnection() {
    attempts++
    reportReferrerMessage("Starting connection to GooglePlay to retrieve referrer data")
    // A synchronous failure to bind is only logged. It does not retry or touch the counter again.
    runCatching { referrerClient.startConnection(referrerStateListener) }
      .onFailure { reportReferrerMessage("Failed to bind to the service") }
  }

  private fun reportReferrerMessage(message: String, shouldTrackEvent: Boolean = false) {
    // Tracked messages go to `trackCustomError` under "install_referrer" and to the debug log. All
    // other messages only go to the warning log.
    if (shouldTrackEvent) {
      devAnalytics.trackCustomError("install_referrer", message = message)
      logger.logDebug(TAG, message)
    } else {
      logger.logWarning(TAG, message)
    }
  }

  private companion object {
    const val TAG = "InstallReferrerRetriever"
    const val MAX_ATTEMPTS = 3
  }
}

/*
 * Resolves a deep link from an incoming intent with the Branch SDK, racing Branch's session
 * callback against a two-second timer. resolveDeepLink starts the timer first and keeps its
 * Disposable. If the timer completes first, the callback gets onError, and the Disposable then
 * reads as disposed, so a later Branch result is dropped. A Branch result that arrives first
 * cancels the timer and is passed on as a parsed URI or an error. isBranchLink is a separate
 * prefix check on the intent's data.
 */
package com.zaltelor.mobile.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.branch.referral.Branch
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import java.util.concurrent.TimeUnit

class DeepLinkResolver(private val buildInfoProvider: BuildInfoProvider,
                       private val schedulerProvider: SchedulerProvider) {

    /**
     * Disposed either by cancelTimeout or when the timer completes; the Branch callback reads it
     * to tell whether the timeout has already fired.
     */
    private var timeoutSubscription: Disposable? = null

    interface DeepLinkCallback {
        fun onDeepLink(innerLink: Uri)
        /**
         * The timeout passes only a message; a parse failure passes the exception's message with
         * no code.
         */
        fun onError(errorCode: Int? = null, message: String? = null)
    }

    private class DeepLinkTimeoutAction(private val callBack: DeepLinkCallback) : Action {
        override fun run() = callBack.onError(null, "Branch.io couldn't resolve deeplink in time.")
    }

    fun cancelTimeout() {
        timeoutSubscription?.dispose()
    }

    fun isBranchLink(intent: Intent?): Boolean = intent?.dataString?.run { startsWith("https://${buildInfoProvider.deepLinkHost()}") } ?: false

    fun resolveDeepLink(intent: Intent?, activity: Activity, callBack: DeepLinkCallback) {
        // The timer waits on the computation scheduler and delivers the timeout on the main
        // thread.
        timeoutSubscription = Completable.timer(2, TimeUnit.SECONDS, schedulerProvider.computation())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(DeepLinkTimeoutAction(callBack))

        Branch.getInstance().initSession(Branch.BranchReferralInitListener { referringParams, error ->
            if (timeoutSubscription?.isDisposed != true) {
                cancelTimeout()
                if (error == null) {
                    try {
                        // The "$" is concatenated so Kotlin does not read $canonical_url as a
                        // string template. If the key is absent, getString throws, and the catch
                        // reports the message through onError.
                        val url = Uri.parse(referringParams.getString("$" + "canonical_url"))
                        callBack.onDeepLink(url)
                    } catch (e: Exception) {
                        callBack.onError(null, e.message)
                    }
                } else {
                    // Branch errors are passed on with their code and message unchanged.
                    callBack.onError(error.errorCode, error.message)
                }
            }
        }, intent?.data, activity)
    }
}

/*
 * Rebuilds the web session used by the timeline page. It clears cookies, refreshes the access
 * token, sets the web app session cookie, and then writes a completed-intro cookie. Clearing
 * cookies and reading the cookie domain happen as soon as refreshSession is called, not when the
 * Completable is subscribed.
 */
package com.zaltelor.mobile.timeline.api.domain

import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.CompletableUseCase
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.session2.RefreshAccessTokenUseCase
import com.google.gson.Gson
import io.reactivex.Completable

class TimelineSessionRefresher(
    private val urlProvider: UrlProvider2,
    private val webUtils: LinkLauncher,
    private val gson: Gson,
    private val refreshWebSessionUseCase: RefreshAccessTokenUseCase,
    private val setWebAppSessionCookieUseCase: CompletableUseCase
) {
    fun refreshSession(): Completable {
        webUtils.clearCookies()

        val domain = urlProvider.cookieDomain

        return refreshWebSessionUseCase
            .execute()
            .andThen(setWebAppSessionCookieUseCase.execute())
            .doOnComplete { setIntroCookie(domain) }
    }

    /**
     * Stores IntroCookie(true) as JSON under a fixed cookie name, for the domain read before the
     * refresh. It runs only when both use cases complete.
     */
    private fun setIntroCookie(domain: String) = webUtils.setCookie(
        "CS_TIMELINE_WALKTHROUGH",
        gson.toJson(IntroCookie(true)),
        domain
    )
}

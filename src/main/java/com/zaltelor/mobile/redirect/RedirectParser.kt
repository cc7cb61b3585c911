/*
 * Turns a redirect's fragment string into a RedirectBodyDto wrapped in an RxJava Single, reading
 * state, id_token and code from the injected sanitizer after it has parsed the string.
 */
package com.zaltelor.mobile.redirect

import android.net.UrlQuerySanitizer

import com.zaltelor.mobile.openbanking.redirect.RedirectBodyDto

import io.reactivex.Single

class RedirectParser(
    private val urlQuerySanitizer: UrlQuerySanitizer,
) {
    private fun hasRequiredFragments(): Boolean {
        return arrayOf("state", "id_token", "code").all {
            urlQuerySanitizer.hasParameter(it)
        }
    }

    fun parseRedirect(fragments: String): Single<RedirectBodyDto> {
        // Unregistered parameters must be allowed, or the sanitizer would discard keys such as
        // state and code that were never registered with it.
        urlQuerySanitizer.allowUnregisteredParamaters = true
        urlQuerySanitizer.parseQuery(fragments)
        return if (hasRequiredFragments()) {
            Single.just(
                RedirectBodyDto(
                    state = urlQuerySanitizer.getValue("state"),
                    idToken = urlQuerySanitizer.getValue("id_token"),
                    authCode = urlQuerySanitizer.getValue("code")
                )
            )
        } else {
            // Any missing key fails the Single rather than emitting a partial body.
            Single.error(Throwable("Required fragments missing"))
        }
    }
}

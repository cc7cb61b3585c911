/*
 * Reads both values from UrlProvider2 on every access. url appends my-account/protect to the
 * provider's url with no separator added.
 */
package com.zaltelor.mobile.account.protect.url

import com.zaltelor.mobile.document.UrlProvider2

class AccountProtectUrlsImpl(
    private val urlProvider: UrlProvider2
) : AccountProtectUrls {

    override val host: String
        get() = urlProvider.host

    override val url: String
        get() = "${urlProvider.url}my-account/protect"
}

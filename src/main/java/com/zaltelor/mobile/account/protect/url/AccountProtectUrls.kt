/*
 * Supplies the host and full url of the account protect web page.
 */
package com.zaltelor.mobile.account.protect.url

interface AccountProtectUrls {
    val host: String
    val url: String
}

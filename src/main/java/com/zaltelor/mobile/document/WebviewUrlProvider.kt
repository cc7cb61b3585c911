/*
 * Adds the timeline page URL and cookie domain to the URL provider.
 */
package com.zaltelor.mobile.document

import com.zaltelor.mobile.core.csapi.UrlProvider

interface WebviewUrlProvider : UrlProvider {
    val timelineUrl: String
    val cookieDomain: String
}

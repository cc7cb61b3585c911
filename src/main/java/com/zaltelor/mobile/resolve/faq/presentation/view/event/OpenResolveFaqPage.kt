/*
 * Event asking the FAQ screen to open the page at the given url.
 */
package com.zaltelor.mobile.resolve.faq.presentation.view.event

data class OpenResolveFaqPage(val url: String) : ResolveFaqEvent()

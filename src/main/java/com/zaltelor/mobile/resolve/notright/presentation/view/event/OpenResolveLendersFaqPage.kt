/*
 * Event carrying the FAQ URL that the fragment opens through handleCtaClick.
 */
package com.zaltelor.mobile.resolve.notright.presentation.view.event

internal data class OpenResolveLendersFaqPage(val faqUrl: String) : ResolveSomethingNotRightEvent()

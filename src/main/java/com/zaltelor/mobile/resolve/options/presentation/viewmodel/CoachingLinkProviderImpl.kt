/*
 * Returns one fixed coaching address, held in a field, on every call.
 */
package com.zaltelor.mobile.resolve.options.presentation.viewmodel

internal class CoachingLinkProviderImpl : CoachingLinkProvider {

    private val url = "https://app.acmecredit.example/coaching/clear_your_debt"
    override fun getUrl(): String = url
}

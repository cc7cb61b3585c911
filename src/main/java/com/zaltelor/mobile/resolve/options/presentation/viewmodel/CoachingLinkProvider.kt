/*
 * Supplies the web address that the coaching option opens.
 */
package com.zaltelor.mobile.resolve.options.presentation.viewmodel

interface CoachingLinkProvider {
    fun getUrl(): String
}

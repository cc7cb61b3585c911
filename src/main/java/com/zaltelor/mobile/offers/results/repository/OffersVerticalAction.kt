/*
 * Contract for acting on a selected vertical, given its id.
 */
package com.zaltelor.mobile.offers.results.repository

interface OffersVerticalAction {
    fun selectVertical(verticalId: String)
}

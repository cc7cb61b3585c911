/*
 * Contract for marking one vertical, identified by its id, as selected.
 */
package com.zaltelor.mobile.offers.results

interface VerticalSelector {
    fun selectVertical(verticalId: String)
}

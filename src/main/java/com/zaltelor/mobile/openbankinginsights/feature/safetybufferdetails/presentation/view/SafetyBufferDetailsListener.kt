/*
 * Callback for a day range pick, which the fragment sends to scroll-depth tracking.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view

interface SafetyBufferDetailsListener {
    fun onRangeSelected(days: Int)
}

/*
 * Callbacks for buffer item clicks and toggle changes, which the fragment forwards to the view
 * model.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view

interface SafetyBufferDetailsView {
    fun onItemClicked(position: Int)
    fun onToggled(isChecked: Boolean)
}

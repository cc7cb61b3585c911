/*
 * Callback through which a radio row reports the id of its option.
 */
package com.zaltelor.mobile.offers.results.filter.presentation.view.radio

interface RadioButtonClickListener {
    fun onRadioButtonClicked(id: String)
}

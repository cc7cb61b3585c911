/*
 * Each error-state button kind carries the string resource of its label. Only Refine carries data:
 * the URL, button title and spinner text that refining needs.
 */
package com.zaltelor.mobile.offers.viewdata

import androidx.annotation.StringRes
import com.zaltelor.mobile.offers.R

/**
 * What the button of the results' error state does.
 */
sealed class Cta(@StringRes val label: Int) {
    data class Refine(val url: String, val buttonTitle: String, val spinnerText: String) : Cta(R.string.offers_results_cta_refine)
    object BackToOffers : Cta(R.string.offers_results_cta_back_to_offers)
    object Retry : Cta(R.string.offers_results_cta_retry)
}

/*
 * View data for the terms opt-in page, holding only its title.
 */
package com.zaltelor.mobile.marketingoptin.ui.model

data class TermsOptInViewData(
    val title: String
)

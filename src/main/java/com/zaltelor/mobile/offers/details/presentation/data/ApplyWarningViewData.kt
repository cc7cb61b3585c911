/*
 * Holds the title and description text of an apply warning.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class ApplyWarningViewData(
    val title: String,
    val description: String
)

/*
 * Navigation event carrying a deep link and the source label that triggered it.
 */
package com.zaltelor.mobile.offers.nextbestactions.presentation.data

data class GoToDeepLink(
    val deepLink: String,
    val source: String
) : NextBestActionsViewEvent()

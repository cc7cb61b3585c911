/*
 * Navigation event asking the view to open the given URL on the web.
 */
package com.zaltelor.mobile.offers.nextbestactions.presentation.data

data class LaunchWeb(
    val url: String
) : NextBestActionsViewEvent()

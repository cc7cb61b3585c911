/*
 * Groups two text values with one market's view data.
 */
package com.zaltelor.mobile.signup.view.data

data class SignUpViewData(
    val promiseText: String,
    val timeText: String,
    val marketViewData: MarketViewData
)

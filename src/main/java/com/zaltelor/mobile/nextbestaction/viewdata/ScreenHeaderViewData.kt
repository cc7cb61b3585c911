/*
 * The component holding the body text, which the mapper always places first.
 */
package com.zaltelor.mobile.nextbestaction.viewdata

data class ScreenHeaderViewData(
    val body: String
) : ComponentViewData()

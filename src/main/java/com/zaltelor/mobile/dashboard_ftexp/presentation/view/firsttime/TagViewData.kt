/*
 * Holds a card tag's label together with its color resource id.
 */
package com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime

import androidx.annotation.ColorRes

data class TagViewData(
    val label: String,
    @ColorRes val backgroundColor: Int
)

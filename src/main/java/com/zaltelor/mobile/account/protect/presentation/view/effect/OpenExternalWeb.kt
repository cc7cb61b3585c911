/*
 * Effect carrying a web url plus a custom-tab flag for opening it.
 */
package com.zaltelor.mobile.account.protect.presentation.view.effect

data class OpenExternalWeb(
    val url: String,
    val useCustomTab: Boolean,
) : ViewEffect()

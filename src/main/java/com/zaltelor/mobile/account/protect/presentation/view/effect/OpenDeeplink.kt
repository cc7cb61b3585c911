/*
 * Effect carrying a deeplink url; data class, so equal urls compare equal.
 */
package com.zaltelor.mobile.account.protect.presentation.view.effect

data class OpenDeeplink(
    val url: String,
) : ViewEffect()

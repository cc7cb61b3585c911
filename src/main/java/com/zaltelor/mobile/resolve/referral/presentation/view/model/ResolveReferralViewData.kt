/*
 * Bundles a logo URL with string resource IDs for a title, a header, three heading/text pairs, a
 * button and legal text. showCallCta defaults to false and interstitialData to null, so callers
 * may omit both.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view.model

import androidx.annotation.StringRes
import com.zaltelor.mobile.resolve.referral.presentation.view.InterstitialData

data class ResolveReferralViewData(
    val logoUrl: String,
    @StringRes val pageTitle: Int,
    @StringRes val header: Int,
    @StringRes val heading1: Int,
    @StringRes val text1: Int,
    @StringRes val heading2: Int,
    @StringRes val text2: Int,
    @StringRes val heading3: Int,
    @StringRes val text3: Int,
    @StringRes val buttonText: Int,
    @StringRes val legalText: Int,
    val showCallCta: Boolean = false,
    val interstitialData: InterstitialData? = null
)

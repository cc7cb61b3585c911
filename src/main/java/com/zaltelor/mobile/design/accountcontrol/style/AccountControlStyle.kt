/*
 * Lists the account control styles, each tied to a style resource id; Default points to the same
 * resource as Alpha, so the two render identically.
 */
package com.zaltelor.mobile.design.accountcontrol.style

import androidx.annotation.StyleRes
import com.zaltelor.mobile.design.StyleResourceIds

enum class AccountControlStyle(@StyleRes val styleResId: Int) {
    Theta(StyleResourceIds.AccountControlNoFileStyle),
    Alpha(StyleResourceIds.AccountControlAlphaStyle),
    Beta(StyleResourceIds.AccountControlBetaStyle),
    Gamma(StyleResourceIds.AccountControlGammaStyle),
    Delta(StyleResourceIds.AccountControlDeltaStyle),
    Epsilon(StyleResourceIds.AccountControlEpsilonStyle),
    Default(StyleResourceIds.AccountControlAlphaStyle)
}

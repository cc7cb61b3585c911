/*
 * Splits status into Disabled and Enabled branches of two cases each; EnabledWithHint adds a
 * channel type and an optional hint string.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

import com.zaltelor.mobile.account.twofactorauth.model.ChannelType

sealed class TwoFactorStatus {
    sealed class Disabled : TwoFactorStatus() {
        object Unenrolled : Disabled()
        object Locked : Disabled()
    }

    sealed class Enabled : TwoFactorStatus() {
        object Active : Enabled()
        data class EnabledWithHint(val type: ChannelType, val hint: String?) : Enabled()
    }
}

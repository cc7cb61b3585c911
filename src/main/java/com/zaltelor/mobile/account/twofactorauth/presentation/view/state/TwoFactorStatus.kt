package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

import com.zaltelor.mobile.account.twofactorauth.model.ChannelType

/**
 * Disabled and EnabledStatus group the objects so either side can be matched as a whole.
 */
internal sealed class TwoFactorStatus {
    internal sealed class Disabled : TwoFactorStatus() {
        object Unenrolled : Disabled()
        object Locked : Disabled()
    }

    internal sealed class EnabledStatus : TwoFactorStatus() {
        object Active : EnabledStatus()
        /**
         * The hint may be null, so the view needs a fallback for it.
         */
        data class Enabled(val type: ChannelType, val hint: String?) : EnabledStatus()
    }
}

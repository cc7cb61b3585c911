/*
 * Holds a second, independent ordinal-to-case table for Enable2FAErrorCode with the same numbering
 * as TwoFactorAuthStateSwitchMap: TempLocked 1, InvalidCode 2, GeneralError 3, Unknown 4.
 */
package com.zaltelor.mobile.account.twofactorauth.viewmodel;

import com.zaltelor.mobile.account.twofactorauth.model.Enable2FAErrorCode;

/**
 * Ordinal lookup table used when switching over an [Enable2FAError]
 */
public final class TwoFactorAuthStatusSwitchMap {

    /**
     * The length follows the enum's constant count, so indexing by any ordinal stays in range, and
     * an unassigned constant reads 0.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError = new int[Enable2FAErrorCode.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError[Enable2FAErrorCode.TempLocked.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError[Enable2FAErrorCode.InvalidCode.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError[Enable2FAErrorCode.GeneralError.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError[Enable2FAErrorCode.Unknown.ordinal()] = 4;
    }
}

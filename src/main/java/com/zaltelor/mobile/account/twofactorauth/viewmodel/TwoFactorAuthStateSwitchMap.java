/*
 * Translates Enable2FAErrorCode constants into the case numbers 1 to 4 through an int array
 * indexed by ordinal; the static block fills the array once, when the class is first initialised
 * and before any switch reads it.
 */
package com.zaltelor.mobile.account.twofactorauth.viewmodel;

import com.zaltelor.mobile.account.twofactorauth.model.Enable2FAErrorCode;

/**
 * Ordinal lookup table used when switching over an [Enable2FAError]
 */
public final class TwoFactorAuthStateSwitchMap {

    /**
     * An ordinal not assigned below reads 0, which matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError = new int[Enable2FAErrorCode.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError[Enable2FAErrorCode.TempLocked.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError[Enable2FAErrorCode.InvalidCode.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError[Enable2FAErrorCode.GeneralError.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$feature$twofactor$data$model$Enable2FAError[Enable2FAErrorCode.Unknown.ordinal()] = 4;
    }
}

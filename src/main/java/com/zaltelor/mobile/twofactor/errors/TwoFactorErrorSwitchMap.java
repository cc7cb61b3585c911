/*
 * Keeps two ordinal-to-case tables: one for InitEnable2FAErrorDto with cases 1 to 6 and one for
 * Enable2FAErrorDto with cases 1 to 3. A single static block fills both once, when the class is
 * initialised, so the arrays are complete before any switch reads them.
 */
package com.zaltelor.mobile.twofactor.errors;

import com.zaltelor.mobile.account.twofactorauth.repository.model.Enable2FAErrorDto;
import com.zaltelor.mobile.account.twofactorauth.repository.model.InitEnable2FAErrorDto;

/**
 * Ordinal lookup tables used when switching over an [InitEnable2FAErrorDto] or an [Enable2FAErrorDto]
 */
public final class TwoFactorErrorSwitchMap {

    /**
     * Allocated at its declaration, so the array exists before the static block writes its six
     * entries.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$InitEnable2FAErrorDto = new int[InitEnable2FAErrorDto.values().length];
    /**
     * Final with no initialiser, so the static block must assign it exactly once before class
     * initialisation ends.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$Enable2FAErrorDto;

    static {
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$InitEnable2FAErrorDto[InitEnable2FAErrorDto.RequestTooSoon.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$InitEnable2FAErrorDto[InitEnable2FAErrorDto.TempLocked.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$InitEnable2FAErrorDto[InitEnable2FAErrorDto.TooManyRequests.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$InitEnable2FAErrorDto[InitEnable2FAErrorDto.ChannelRejected.ordinal()] = 4;
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$InitEnable2FAErrorDto[InitEnable2FAErrorDto.NotAllowed.ordinal()] = 5;
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$InitEnable2FAErrorDto[InitEnable2FAErrorDto.RequestFailure.ordinal()] = 6;
        // This allocation must come before the three writes that follow, or they would index a
        // null array.
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$Enable2FAErrorDto = new int[Enable2FAErrorDto.values().length];
        // TempLocked and GeneralError get the same numbers here as in the Enable2FAErrorCode
        // tables, but InvalidCode is the only other assigned constant, so the highest case is 3.
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$Enable2FAErrorDto[Enable2FAErrorDto.TempLocked.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$Enable2FAErrorDto[Enable2FAErrorDto.InvalidCode.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$account$twofactorauth$repository$model$Enable2FAErrorDto[Enable2FAErrorDto.GeneralError.ordinal()] = 3;
    }
}

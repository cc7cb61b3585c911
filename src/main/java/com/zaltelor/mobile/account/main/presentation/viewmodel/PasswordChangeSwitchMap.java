/*
 * Maps each ChangePasswordError constant to a small positive case number, stored at the constant's
 * ordinal, so a switch can branch on a plain int rather than on the enum.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel;

import com.zaltelor.mobile.profile.domain.verification.ChangePasswordError;

/**
 * Ordinal lookup table used when switching over a [ChangePasswordError]
 */
public final class PasswordChangeSwitchMap {

    /**
     * Sized by values().length so every ordinal is a valid index; any constant not set below keeps
     * the default value 0.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$profile$domain$model$ChangePasswordError = new int[ChangePasswordError.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$profile$domain$model$ChangePasswordError[ChangePasswordError.ChangePasswordVerification.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$profile$domain$model$ChangePasswordError[ChangePasswordError.IdenticalPasswords.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$profile$domain$model$ChangePasswordError[ChangePasswordError.Unknown.ordinal()] = 3;
    }
}

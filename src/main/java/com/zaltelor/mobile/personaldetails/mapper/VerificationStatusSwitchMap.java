/*
 * Gives VERIFIED the case number 1 and UNVERIFIED the case number 2 in an int array indexed by
 * VerificationStatus ordinal, so a switch can branch on a plain int.
 */
package com.zaltelor.mobile.personaldetails.mapper;

import com.zaltelor.mobile.account.api.domain.model.VerificationStatus;

/**
 * Ordinal lookup table used when switching over a [VerificationStatus]
 */
public final class VerificationStatusSwitchMap {

    /**
     * Any other status constant stays 0 and matches neither case.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$VerificationStatus = new int[VerificationStatus.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$VerificationStatus[VerificationStatus.VERIFIED.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$feature$fields$domain$model$VerificationStatus[VerificationStatus.UNVERIFIED.ordinal()] = 2;
    }
}

/*
 * Builds two lookup tables indexed by ActionCardState ordinal, each giving a state a case number
 * from 1 to 3. One counts from UNSEEN, the other from DISMISSED, and SEEN is 2 in both.
 */
package com.zaltelor.mobile.cardstate;

import com.zaltelor.mobile.actioncard.model.ActionCardState;

public final /* synthetic */ class CardStateSwitchMap {

    public static final /* synthetic */ int[] dismissedFirstOrdinals;
    public static final /* synthetic */ int[] unseenFirstOrdinals;

    static {
        int[] iArr = new int[ActionCardState.values().length];
        unseenFirstOrdinals = iArr;
        iArr[ActionCardState.UNSEEN.ordinal()] = 1;
        unseenFirstOrdinals[ActionCardState.SEEN.ordinal()] = 2;
        unseenFirstOrdinals[ActionCardState.DISMISSED.ordinal()] = 3;
        // A separate array keeps the second order from overwriting the first; any state not listed
        // reads 0.
        int[] iArr2 = new int[ActionCardState.values().length];
        dismissedFirstOrdinals = iArr2;
        iArr2[ActionCardState.DISMISSED.ordinal()] = 1;
        dismissedFirstOrdinals[ActionCardState.SEEN.ordinal()] = 2;
        dismissedFirstOrdinals[ActionCardState.UNSEEN.ordinal()] = 3;
    }
}

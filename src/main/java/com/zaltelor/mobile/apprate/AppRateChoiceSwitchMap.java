/*
 * Gives each AppRateChoice constant a fixed case number, 1, 2 or 3, in an int array that is looked
 * up by the constant's ordinal.
 */
package com.zaltelor.mobile.apprate;

import com.zaltelor.mobile.ui.dialog.AppRateChoice;

public final class AppRateChoiceSwitchMap {
    /**
     * The array is sized from values().length, so any ordinal is in range, and an entry that is
     * never assigned reads 0.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$ui$dialog$AppRateChoice = new int[AppRateChoice.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$ui$dialog$AppRateChoice[AppRateChoice.YES.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$ui$dialog$AppRateChoice[AppRateChoice.NO.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$ui$dialog$AppRateChoice[AppRateChoice.REMIND_ME_LATER.ordinal()] = 3;
    }
}

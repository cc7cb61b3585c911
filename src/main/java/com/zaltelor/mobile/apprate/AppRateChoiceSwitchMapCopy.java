/*
 * Holds a lookup array that turns an AppRateChoice ordinal into a case number: YES gives 1, NO
 * gives 2 and REMIND_ME_LATER gives 3.
 */
package com.zaltelor.mobile.apprate;

import com.zaltelor.mobile.ui.dialog.AppRateChoice;

public final class AppRateChoiceSwitchMapCopy {
    public static final int[] $SwitchMap$com$clearscore$mobile$ui$dialog$AppRateChoice = new int[AppRateChoice.values().length];

    static {
        // Any constant not set here keeps the int default of 0, which matches none of these three
        // case numbers.
        $SwitchMap$com$clearscore$mobile$ui$dialog$AppRateChoice[AppRateChoice.YES.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$ui$dialog$AppRateChoice[AppRateChoice.NO.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$ui$dialog$AppRateChoice[AppRateChoice.REMIND_ME_LATER.ordinal()] = 3;
    }
}

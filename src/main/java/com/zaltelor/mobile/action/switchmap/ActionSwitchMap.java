/*
 * Builds one int array indexed by CtaType ordinal when the class initializes, giving DEEP_LINK,
 * WEB and NEXT_BEST_ACTION the codes 1, 2 and 3; every other constant keeps the default 0.
 */
package com.zaltelor.mobile.action.switchmap;

// Ordinal lookup table for switches over offer action types.
public final class ActionSwitchMap {
    /**
     * The size comes from values().length at class load, so every CtaType ordinal is a valid
     * index.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType = new int[com.zaltelor.mobile.design.offers.viewdata.CtaType.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.DEEP_LINK.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.WEB.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.NEXT_BEST_ACTION.ordinal()] = 3;
    }
}

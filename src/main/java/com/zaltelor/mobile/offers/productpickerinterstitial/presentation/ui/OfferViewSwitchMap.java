/*
 * One array indexed by CtaType ordinal, filled at class initialization, gives DEEP_LINK, WEB,
 * CONTENT, MODAL and UNKNOWN the codes 1 to 5; NEXT_BEST_ACTION is left at 0.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.ui;

// Ordinal lookup table for switches over offer action types.
public final class OfferViewSwitchMap {
    public static final int[] $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType = new int[com.zaltelor.mobile.design.offers.viewdata.CtaType.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.DEEP_LINK.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.WEB.ordinal()] = 2;
        // Here WEB is 2 and CONTENT is 3, the reverse of OfferLinkSwitchMap, so a code has meaning
        // only against this table.
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.CONTENT.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.MODAL.ordinal()] = 4;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.UNKNOWN.ordinal()] = 5;
    }
}

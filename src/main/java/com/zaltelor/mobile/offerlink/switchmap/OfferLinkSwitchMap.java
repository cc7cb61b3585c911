/*
 * Maps five CtaType constants to the codes 1 through 5 in one ordinal-indexed array filled when
 * the class initializes; NEXT_BEST_ACTION is not among them and reads 0.
 */
package com.zaltelor.mobile.offerlink.switchmap;

// Ordinal lookup table for switches over offer action types.
public final class OfferLinkSwitchMap {
    public static final int[] $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType = new int[com.zaltelor.mobile.design.offers.viewdata.CtaType.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.DEEP_LINK.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.CONTENT.ordinal()] = 2;
        // Here CONTENT is 2 and WEB is 3, the reverse of OfferViewSwitchMap, so codes from one
        // table cannot be used with the other.
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.WEB.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.MODAL.ordinal()] = 4;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.UNKNOWN.ordinal()] = 5;
    }
}

package com.zaltelor.mobile.offers.nextbestactions.presentation;

// Ordinal lookup table for switches over offer action types.
public final class OfferTypeSwitchMap {
    /**
     * Only DEEP_LINK and WEB are mapped; every other CtaType reads 0 and takes the default
     * branch.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType = new int[com.zaltelor.mobile.design.offers.viewdata.CtaType.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.DEEP_LINK.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.WEB.ordinal()] = 2;
    }
}

package com.zaltelor.mobile.offers.nextbestactions.presentation;

// Ordinal lookup table for switches over offer action types.
public final class OfferTypeSwitchMap {
    /**
     * Only DEEP_LINK and WEB are mapped; every other OfferActionType reads 0 and takes the default
     * branch.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType = new int[com.zaltelor.mobile.design.offers.model.OfferActionType.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.model.OfferActionType.DEEP_LINK.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.model.OfferActionType.WEB.ordinal()] = 2;
    }
}

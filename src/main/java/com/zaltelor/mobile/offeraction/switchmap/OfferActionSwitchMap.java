/*
 * Two int arrays indexed by ordinal turn RedirectType and CtaType constants into small case codes
 * when the class initializes. The RedirectType table is filled first, then the CtaType table is
 * created and filled. Constants missing from either table read 0.
 */
package com.zaltelor.mobile.offeraction.switchmap;

// Ordinal lookup tables for switches over redirect and offer action types.
public final class OfferActionSwitchMap {
    /**
     * The length comes from RedirectType.values() at class load, so a RedirectType not assigned
     * below still has a slot, which reads 0.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$domain$model$RedirectType = new int[com.zaltelor.mobile.offers.domain.model.RedirectType.values().length];
    /**
     * This is a blank final: the static block builds it only after the RedirectType table is
     * filled, and must assign it exactly once.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType;

    static {
        // Codes come from assignment order; for example, DEEPLINK reads 4 wherever it is declared
        // in RedirectType.
        $SwitchMap$com$clearscore$mobile$offers$domain$model$RedirectType[com.zaltelor.mobile.offers.domain.model.RedirectType.REDIRECT.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$RedirectType[com.zaltelor.mobile.offers.domain.model.RedirectType.DYNAMIC_FORMS.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$RedirectType[com.zaltelor.mobile.offers.domain.model.RedirectType.EXTERNAL_REDIRECT.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$RedirectType[com.zaltelor.mobile.offers.domain.model.RedirectType.DEEPLINK.ordinal()] = 4;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType = new int[com.zaltelor.mobile.design.offers.viewdata.CtaType.values().length];
        // Three CtaType constants are mapped; any other constant, such as CONTENT or
        // MODAL, reads 0.
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.DEEP_LINK.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.WEB.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.NEXT_BEST_ACTION.ordinal()] = 3;
    }
}

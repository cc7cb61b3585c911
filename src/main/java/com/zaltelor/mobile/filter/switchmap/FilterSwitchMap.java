/*
 * Fills three int arrays, each indexed by an enum constant's ordinal, in one static initializer
 * that runs once when the class is first used. Two arrays cover CtaType: the first gives DEEP_LINK
 * 1 and WEB 2, and the second also gives NEXT_BEST_ACTION 3. The third numbers five
 * FilterInteraction constants 1 to 5. Any constant left unassigned reads 0.
 */
package com.zaltelor.mobile.filter.switchmap;

import com.zaltelor.mobile.offers.results.presentation.model.FilterInteraction;

// Ordinal lookup tables for switches over offer action types and filter interactions.
public final class FilterSwitchMap {
    public static final int[] $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType = new int[com.zaltelor.mobile.design.offers.viewdata.CtaType.values().length];
    /**
     * This is a blank final, created inside the static block before its five entries are set; a
     * write before that assignment would not compile.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$results$presentation$model$FilterInteraction;
    /**
     * Second CtaType table for another switch; unlike the first it also maps
     * NEXT_BEST_ACTION.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType$;

    static {
        // NEXT_BEST_ACTION is not set in this first table, so it reads 0 here but 3 in the second
        // CtaType table.
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.DEEP_LINK.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType[com.zaltelor.mobile.design.offers.viewdata.CtaType.WEB.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$offers$results$presentation$model$FilterInteraction = new int[FilterInteraction.values().length];
        // Codes follow the order of these assignments, not the enum's declaration order:
        // PROMOTED_FILTER gets 1 whatever its ordinal is.
        $SwitchMap$com$clearscore$mobile$offers$results$presentation$model$FilterInteraction[FilterInteraction.PROMOTED_FILTER.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$offers$results$presentation$model$FilterInteraction[FilterInteraction.SORTING_ON_LIST_PAGE.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$offers$results$presentation$model$FilterInteraction[FilterInteraction.FILTER_FUNNEL_ICON.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$offers$results$presentation$model$FilterInteraction[FilterInteraction.FILTER_PAGE_SORTING.ordinal()] = 4;
        $SwitchMap$com$clearscore$mobile$offers$results$presentation$model$FilterInteraction[FilterInteraction.FILTER_PAGE_CLEAR.ordinal()] = 5;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType$ = new int[com.zaltelor.mobile.design.offers.viewdata.CtaType.values().length];
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType$[com.zaltelor.mobile.design.offers.viewdata.CtaType.DEEP_LINK.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType$[com.zaltelor.mobile.design.offers.viewdata.CtaType.WEB.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$design$offers$model$OfferActionType$[com.zaltelor.mobile.design.offers.viewdata.CtaType.NEXT_BEST_ACTION.ordinal()] = 3;
    }
}

/*
 * Holds two independent OfferSentiment label tables, built in the static block, that each map
 * POSITIVE to 1 and NEUTRAL to 2. Any other sentiment reads 0 in both.
 */
package com.zaltelor.mobile.offers.results.presentation.view;

import com.zaltelor.mobile.common.sentiment.domain.model.OfferSentiment;

// Maps each sentiment ordinal to its switch case label, one table per switch.
public final class SentimentSwitchMap {
    public static final int[] $SwitchMap$com$clearscore$mobile$common$sentiment$domain$model$OfferSentiment = new int[OfferSentiment.values().length];
    /**
     * Blank final, assigned exactly once below. Its contents match the first table, but the two do
     * not share an array.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$common$sentiment$domain$model$OfferSentiment$;

    static {
        // Only two sentiments get labels. For example, a sentiment outside POSITIVE and NEUTRAL
        // indexes a slot still holding 0.
        $SwitchMap$com$clearscore$mobile$common$sentiment$domain$model$OfferSentiment[OfferSentiment.POSITIVE.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$common$sentiment$domain$model$OfferSentiment[OfferSentiment.NEUTRAL.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$common$sentiment$domain$model$OfferSentiment$ = new int[OfferSentiment.values().length];
        $SwitchMap$com$clearscore$mobile$common$sentiment$domain$model$OfferSentiment$[OfferSentiment.POSITIVE.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$common$sentiment$domain$model$OfferSentiment$[OfferSentiment.NEUTRAL.ordinal()] = 2;
    }
}

/*
 * Builds two separate label tables for DetailsValueEmphasis, both filled in the static block. Only
 * POSITIVE gets label 1; every other emphasis reads 0.
 */
package com.zaltelor.mobile.offers.details.presentation.view;

import com.zaltelor.mobile.offers.details.presentation.data.DetailsValueEmphasis;

// Maps each emphasis ordinal to its switch case label, one table per switch.
public final class DetailsEmphasisSwitchMap {
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$details$presentation$data$DetailsValueEmphasis = new int[DetailsValueEmphasis.values().length];
    /**
     * Blank final, so the static block below must assign it exactly once. It is a distinct array
     * from the one above, even though it holds the same labels.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$details$presentation$data$DetailsValueEmphasis$;

    static {
        $SwitchMap$com$clearscore$mobile$offers$details$presentation$data$DetailsValueEmphasis[DetailsValueEmphasis.POSITIVE.ordinal()] = 1;
        // The array must be created before the next line writes into it. Writing through the
        // unassigned null field would throw during class initialization.
        $SwitchMap$com$clearscore$mobile$offers$details$presentation$data$DetailsValueEmphasis$ = new int[DetailsValueEmphasis.values().length];
        $SwitchMap$com$clearscore$mobile$offers$details$presentation$data$DetailsValueEmphasis$[DetailsValueEmphasis.POSITIVE.ordinal()] = 1;
    }
}

/*
 * Holds two int arrays indexed by Sign ordinal, both filled in the static initializer; each maps
 * only POSITIVE to 1, so every other Sign reads 0.
 */
package com.zaltelor.mobile.b0.icons;

import com.zaltelor.mobile.offers.domain.model.Sign;

// Ordinal lookup tables for switches over signs.
public final class SignSwitchMap {
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$domain$model$Sign = new int[Sign.values().length];
    /**
     * This is a blank final, so the static block must create it before writing to it, and may
     * assign it only once.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$domain$model$Sign$;

    static {
        $SwitchMap$com$clearscore$mobile$offers$domain$model$Sign[Sign.POSITIVE.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$Sign$ = new int[Sign.values().length];
        $SwitchMap$com$clearscore$mobile$offers$domain$model$Sign$[Sign.POSITIVE.ordinal()] = 1;
    }
}

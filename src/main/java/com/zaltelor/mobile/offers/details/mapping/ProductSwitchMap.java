/*
 * Holds two int arrays indexed by ProductType ordinal, both built in the static initializer. The
 * first numbers five constants 1 to 5 in the order they are assigned. The second marks only
 * PRODUCT_BETA as 1, so every other constant reads 0 there.
 */
package com.zaltelor.mobile.offers.details.mapping;

// Ordinal lookup tables for switches over product types.
public final class ProductSwitchMap {
    /**
     * It is sized by values().length at class load, so any ProductType beyond the five assigned
     * still has an entry, which reads 0.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType = new int[com.zaltelor.mobile.offers.action.ProductType.values().length];
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType$;

    static {
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_ALPHA.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_BETA.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_GAMMA.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_DELTA.ordinal()] = 4;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_ECHO.ordinal()] = 5;
        // This is a separate array rather than a copy of the first: PRODUCT_BETA is 2 in the first
        // table but 1 here.
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType$ = new int[com.zaltelor.mobile.offers.action.ProductType.values().length];
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType$[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_BETA.ordinal()] = 1;
    }
}

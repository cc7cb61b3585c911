/*
 * Numbers five ProductType constants 1 to 5 in one ordinal-indexed array set up when the class
 * initializes; any other ProductType reads 0.
 */
package com.zaltelor.mobile.offers.results.mapper;

// Ordinal lookup table for switches over product types.
public final class ProductFilterSwitchMap {
    /**
     * It has the same assignments as the first table in ProductSwitchMap but is a separate array,
     * so changing one leaves the other as it was.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType = new int[com.zaltelor.mobile.offers.action.ProductType.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_ALPHA.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_BETA.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_GAMMA.ordinal()] = 3;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_DELTA.ordinal()] = 4;
        $SwitchMap$com$clearscore$mobile$offers$domain$model$ProductType[com.zaltelor.mobile.offers.action.ProductType.PRODUCT_ECHO.ordinal()] = 5;
    }
}

/*
 * Turns ProductVariant constants into case codes through one array indexed by ordinal: VARIANT_A
 * is 1, VARIANT_B 2 and VARIANT_C 3, and any other variant reads 0.
 */
package com.zaltelor.mobile.offers.productpicker.mapping;

import com.zaltelor.mobile.offers.domain.productpicker.model.variant.ProductVariant;

// Ordinal lookup table for switches over product variants.
public final class VariantSwitchMap {
    /**
     * Filled once in the static block; the codes follow assignment order, not declaration order.
     */
    public static final int[] $SwitchMap$com$clearscore$mobile$offers$domain$productpicker$model$variant$ProductVariant = new int[ProductVariant.values().length];

    static {
        $SwitchMap$com$clearscore$mobile$offers$domain$productpicker$model$variant$ProductVariant[ProductVariant.VARIANT_A.ordinal()] = 1;
        $SwitchMap$com$clearscore$mobile$offers$domain$productpicker$model$variant$ProductVariant[ProductVariant.VARIANT_B.ordinal()] = 2;
        $SwitchMap$com$clearscore$mobile$offers$domain$productpicker$model$variant$ProductVariant[ProductVariant.VARIANT_C.ordinal()] = 3;
    }
}

/*
 * Variant A item, which narrows the base vertical data to non-null.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public data class VerticalVariantAViewData(
    override val verticalData: VerticalViewData,
) : ProductPickerItemViewData(verticalData)

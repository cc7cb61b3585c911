/*
 * Variant C item, which also requires non-null vertical data.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public data class VerticalVariantCViewData(
    override val verticalData: VerticalViewData,
) : ProductPickerItemViewData(verticalData)

/*
 * Sealed base for picker list items, each carrying nullable vertical data.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public sealed class ProductPickerItemViewData(
    open val verticalData: VerticalViewData?,
)

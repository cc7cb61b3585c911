/*
 * Holds the title, description, optional call to action and dismissibility of a product picker
 * header item.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

data class HeaderViewData(
    val id: String,
    val title: String?,
    val description: String,
    val cta: ProductPickerCtaViewData?,
    val isDismissible: Boolean
) : ProductPickerItemViewData(null)

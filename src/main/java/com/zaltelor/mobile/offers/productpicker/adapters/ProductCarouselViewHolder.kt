/*
 * Carousel view holder that remembers the category model it last bound.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

import android.view.View
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.offers.productpicker.presentation.data.ContentCategoryViewData

class ProductCarouselViewHolder(override val containerView: View) : ItemViewHolder(containerView) {

    /**
     * Null until the first bind; used as the scroll map key.
     */
    var productModel: ContentCategoryViewData? = null
}

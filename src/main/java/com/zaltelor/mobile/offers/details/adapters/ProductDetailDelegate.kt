package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.ProductDetailModel
import com.zaltelor.mobile.offers.details.presentation.view.ProductDetailV2View

/**
 * Binds a product detail row built from a header, texts, detail entries and a hero image.
 */
internal class ProductDetailDelegate() : AdapterDelegate<ProductDetailModel, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean =
        data is ProductDetailModel

    override fun bindViewHolder(holder: BaseViewHolder, model: ProductDetailModel, position: Int) {
        (holder.itemView as ProductDetailV2View).apply {
            // Every field is set on each bind, so a recycled view shows only this model.
            header = model.header
            subtitle = model.subtitle
            description = model.description
            setProductDetails(model.productDetails)
            heroImage = model.heroImage
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(
        ProductDetailV2View(parent.context)
    )
}

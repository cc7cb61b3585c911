package com.zaltelor.mobile.offers.productpicker.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductCarouselModel
import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductCarouselView

class ProductCarouselAdapter(private val clickListener: ((String, CtaType, String, String, Int) -> Unit)?) :
    AdapterDelegate<ProductCarouselModel, ProductCarouselViewHolder>() {

    // Keeps each carousel's scroll state so it can be restored when its view is rebound
    private val carouselScrollMap = hashMapOf<ProductCarouselModel, CarouselScrollData>()

    /**
     * The model has to be stored on the holder first, because storeCarouselScroll reads it to key
     * the saved scroll.
     */
    override fun bindViewHolder(holder: ProductCarouselViewHolder, model: ProductCarouselModel, position: Int) {
        holder.productModel = model
        (holder.itemView as ProductCarouselView).run {
            bindCarousel(model.title, model.items, { carouselModel, carouselCardIndex ->
                holder.storeCarouselScroll()
                clickListener?.invoke(
                    carouselModel.id,
                    carouselModel.cta.ctaType,
                    carouselModel.cta.url,
                    carouselModel.cta.urlTitle,
                    carouselCardIndex
                )
            })
            // Restores saved scroll only when this model has an entry; otherwise the view keeps
            // whatever scroll it already had.
            carouselScrollMap[model]?.let {
                carouselScroll = it
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ProductCarouselViewHolder {
        val context = parent.context
        val productCarousel = ProductCarouselView(context)
        return ProductCarouselViewHolder(containerView = productCarousel)
    }

    override fun onViewRecycled(holder: ProductCarouselViewHolder) {
        super.onViewRecycled(holder)
        // Saves scroll while the holder still points at its last model, before it is rebound to
        // another one.
        holder.storeCarouselScroll()
    }

    private fun ProductCarouselViewHolder.storeCarouselScroll() {
        // A holder that was never bound has no model, so nothing is saved.
        val model = productModel ?: return
        val scroll = (itemView as ProductCarouselView).carouselScroll
        // The map is keyed by the model, so equal models share one saved scroll.
        carouselScrollMap[model] = scroll
    }

    override fun isSuitable(data: Any, position: Int): Boolean = data is ProductCarouselModel
}

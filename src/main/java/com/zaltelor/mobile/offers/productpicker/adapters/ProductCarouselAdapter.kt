/*
 * Binds a content category as a product carousel and keeps each carousel's scroll across view
 * recycling. The scroll is saved into a map keyed by the bound model when the holder is recycled
 * or a card is tapped. It is put back the next time that model is bound.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.productpicker.presentation.data.ContentCategoryViewData
import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductCarousel

class ProductCarouselAdapter(private val clickListener: ((String, CtaType, String, String?, Int) -> Unit)?) :
    AdapterDelegate<ContentCategoryViewData, ProductCarouselViewHolder>() {

    // Keeps each carousel's scroll state so it can be restored when its view is rebound
    private val carouselScrollMap = hashMapOf<ContentCategoryViewData, CarouselScrollData>()

    override fun bindViewHolder(holder: ProductCarouselViewHolder, model: ContentCategoryViewData, position: Int) {
        // Stored first so that storeCarouselScroll knows which model's entry to write on a later
        // tap or recycle.
        holder.productModel = model
        (holder.itemView as ProductCarousel).run {
            bindCarousel(model.title, model.cards, { carouselModel, carouselCardIndex ->
                holder.storeCarouselScroll()
                clickListener?.invoke(
                    carouselModel.id,
                    carouselModel.cta.ctaType,
                    carouselModel.cta.url,
                    carouselModel.cta.urlTitle,
                    carouselCardIndex
                )
            })
            // Applied after bindCarousel. With no saved entry, the carousel keeps whatever scroll
            // it already has.
            carouselScrollMap[model]?.let {
                carouselScroll = it
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ProductCarouselViewHolder {
        val context = parent.context
        val productCarousel = ProductCarousel(context)
        return ProductCarouselViewHolder(containerView = productCarousel)
    }

    override fun onViewRecycled(holder: ProductCarouselViewHolder) {
        super.onViewRecycled(holder)
        holder.storeCarouselScroll()
    }

    private fun ProductCarouselViewHolder.storeCarouselScroll() {
        // A holder that was never bound has no model and saves nothing.
        val model = productModel ?: return
        val scroll = (itemView as ProductCarousel).carouselScroll
        // Keys compare by the model's equals and hashCode, so an equal model bound later restores
        // the same scroll.
        carouselScrollMap[model] = scroll
    }

    override fun isSuitable(data: Any, position: Int): Boolean = data is ContentCategoryViewData
}

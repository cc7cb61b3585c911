/*
 * Binds a hero card into a RecyclerView item inflated from the product picker hero card layout. It
 * fills the text from the card and its CTA, and loads the image either from a local resource or
 * remotely through Glide with a cross-fade. The adapter plugs into the shared adapter-delegate
 * system, which picks it for any HeroCardViewData item. Tapping the card forwards the card id and
 * the CTA's type, url and url title to the optional listener.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.crossFade
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.carousel.ImageSource
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.productpicker.presentation.data.HeroCardViewData
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.product_picker_hero_card.view.*

class HeroCardAdapter(
    private val listener: ((String, CtaType, String, String?) -> Unit)?
) :
    AdapterDelegate<HeroCardViewData, HeroCardAdapter.HeroCardViewHolder>() {


    override fun bindViewHolder(holder: HeroCardViewHolder, model: HeroCardViewData, position: Int) {
        val carouselItem = model.heroCard
        val cta = carouselItem.cta

        with(holder.containerView) {
            cardTitle.text = carouselItem.title
            cardSubtitle.text = carouselItem.subTitle
            cardDescription.text = carouselItem.description
            cardCtaText.text = cta.label
            // The CTA icon is shown only for WEB CTAs and is gone from the layout otherwise.
            cardCtaIcon.setVisibleOrGone(cta.ctaType == CtaType.WEB)

            // The local heroImage variable shadows the synthetic heroImage view, so the view has
            // to be reached through this.heroImage.
            when (val heroImage = carouselItem.image) {
                is ImageSource.LocalImageSource -> this.heroImage.setImageResource(heroImage.resourceId)
                is ImageSource.RemoteImageSource -> Glide.with(holder.context)
                    .load(heroImage.url)
                    .crossFade()
                    .into(this.heroImage)
            }

            // The listener is nullable, so when none is given the tap does nothing.
            cardHolder.setOnClickListener {
                listener?.invoke(carouselItem.id, cta.ctaType, cta.url, cta.urlTitle)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): HeroCardViewHolder {
        return HeroCardViewHolder(parent.inflateView(R.layout.product_picker_hero_card))
    }

    override fun isSuitable(data: Any, position: Int): Boolean = data is HeroCardViewData

    class HeroCardViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}

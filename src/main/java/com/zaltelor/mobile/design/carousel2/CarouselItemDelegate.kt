/*
 * Renders one carousel card for a horizontal list. createViewHolder inflates the card and stores a
 * screen-based width in cardWidth, and bindViewHolder uses that same width when it sizes the
 * image, then fills the image, texts and CTA icon. Images come from a resource or load through
 * Glide, and onViewRecycled cancels Glide work on both image views so a reused card shows no stale
 * image. Clicks report the model and its bind-time position to the supplied listener.
 */
package com.zaltelor.mobile.design.carousel2

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.crossFade
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.R
import com.zaltelor.mobile.design.carousel.CarouselCta
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.design.carousel.ImageSource
import kotlinx.android.synthetic.main.item_carousel_card.view.*

class CarouselItemDelegate<T : CarouselCta> constructor(private val clickListener: (viewData: CarouselItemViewData<T>, position: Int) -> Unit)
    : AdapterDelegate<CarouselItemViewData<T>, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is CarouselItemViewData<*>

    // Set by applyCardWidth during createViewHolder and read on every bind; it stays 0 until this
    // instance has created a holder.
    private var cardWidth: Int = 0

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)

        Glide.with(holder.itemView.context).clear(holder.containerView.cardImage)
        Glide.with(holder.itemView.context).clear(holder.containerView.cardCtaIcon)
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val holder = parent.inflateView(R.layout.item_carousel_card)

        applyCardWidth(holder)

        return ItemViewHolder(holder)
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: CarouselItemViewData<T>, position: Int) {
        with(holder.containerView) {
            // Runs on every bind, because items sharing a recycled holder can differ in
            // isCompactVersion.
            applyCardImageSize(holder, model.isCompactVersion)
            when (model.image) {
                is ImageSource.LocalImageSource -> cardImage.setImageResource(model.image.resourceId)
                is ImageSource.RemoteImageSource -> {
                    Glide.with(holder.context)
                        .load(model.image.url)
                        .apply { crossFade() }
                        .into(cardImage)
                }
            }
            cardTitle.text = model.title
            cardSubtitle.text = model.subTitle
            cardDescription.text = model.description
            cardCtaText.text = model.cta.label

            bindCtaIcon(holder, model.cta.icon)

            // The listener is replaced on each bind, so it always reports the model and position
            // from the latest bind.
            cardHolder.setOnClickListener {
                clickListener(model, position)
            }
        }
    }

    // Worked example: a 1080px-wide display at density 2.625 makes 16dp equal 42px, so cardWidth =
    // 1080 - 126 = 954.
    private fun applyCardWidth(view: View) {
        val displayMetrics = DisplayMetrics()
        // Uses the full default display width, not the width of the parent view.
        val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(displayMetrics)

        // screen width minus three 16dp gaps
        cardWidth = displayMetrics.widthPixels - ((displayMetrics.density * 16).toInt() * 3)

        // apply width
        view.layoutParams = ConstraintLayout.LayoutParams(cardWidth, view.layoutParams.height)
    }

    private fun applyCardImageSize(holder: ItemViewHolder, compact: Boolean) {
        // These values are dp; the next line scales them by density, so compact at density 2.0
        // gives 296px.
        val cardImageSizePx = if (compact) 148 else 236

        (holder.context.resources.displayMetrics.density * cardImageSizePx).toInt().let { height ->
            holder.containerView.cardImage.layoutParams = ConstraintLayout.LayoutParams(cardWidth, height)
        }
    }

    private fun bindCtaIcon(holder: ItemViewHolder, icon: ImageSource?) {
        when(icon) {
            is ImageSource.LocalImageSource -> holder.containerView.cardCtaIcon.setImageResource(icon.resourceId)
            is ImageSource.RemoteImageSource -> {
                Glide.with(holder.context)
                    .load(icon.url)
                    .into(holder.containerView.cardCtaIcon)
            }
            // A null icon loads nothing; the visibility call below hides the view.
            null -> Unit
        }

        // Set on every bind so a recycled card that showed an icon hides it when the new model has
        // none.
        holder.containerView.cardCtaIcon.setVisibleOrGone(icon != null)
    }


}

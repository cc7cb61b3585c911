/*
 * Shows a form's hero image element, with each bind having Glide fetch the model's URL as a bitmap
 * into the heroImage view.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.forms.ui.UiHeroImageElement
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts
import kotlinx.android.extensions.LayoutContainer

class HeroImageAdapter :
    BaseFormAdapter<UiHeroImageElement, HeroImageAdapter.HeroImageViewHolder>() {

    /**
     * Glide loads asynchronously and is tied to the view's context, so the image may appear after
     * binding returns.
     */
    override fun bindViewHolder(holder: HeroImageViewHolder, model: UiHeroImageElement, position: Int) {
        Glide.with(holder.itemView.context)
            .asBitmap()
            .load(model.url)
            .into(holder.containerView.findViewById<ImageView>(EulaViewIds.heroImage))
    }

    override fun createViewHolder(parent: ViewGroup): HeroImageViewHolder =
        HeroImageViewHolder(
            parent.inflateView(
                FormLayouts.forms_element_hero_image,
                false
            )
        )

    /**
     * Claims only UiHeroImageElement items; the position is ignored.
     */
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is UiHeroImageElement
    }

    class HeroImageViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}

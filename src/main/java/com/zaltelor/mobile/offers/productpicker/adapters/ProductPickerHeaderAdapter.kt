/*
 * Binds the product picker header: an optional title, a description, an optional CTA button and a
 * dismiss control shown only for dismissible headers. The button and the whole header share one
 * click handler that reports the id, CTA type, url, url title and label. Dismissing reports the id
 * with the CTA's url and label, both of which are null when there is no CTA.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

import android.view.View
import android.view.ViewGroup
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.productpicker.presentation.data.HeaderViewData
import kotlinx.android.synthetic.main.item_product_picker_header.view.*

class ProductPickerHeaderAdapter(
    private val clickListener: (String, CtaType, String, String?, String) -> Unit,
    private val dismissListener: (String, String?, String?) -> Unit
) : AdapterDelegate<HeaderViewData, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: HeaderViewData, position: Int) {
        with(holder) {
            // The title is gone when null rather than left as empty space.
            containerView.titleTextView.setVisibleOrGone(model.title != null)
            containerView.titleTextView.text = model.title
            containerView.descriptionTextView.text = model.description

            val hasCta = model.cta != null

            containerView.cta.setVisibleOrGone(hasCta)
            containerView.cta.text = model.cta?.label

            containerView.dismissWrapper.setVisibleOrGone(model.isDismissible)

            containerView.dismissWrapper.setOnClickListener {
                dismissListener.invoke(model.id, model.cta?.url, model.cta?.label)
            }

            // Assumes model.cta is non-null. Clicks reach this handler only when hasCta made the
            // button visible and the header clickable.
            val ctaClickListener: (View) -> Unit = {
                clickListener.invoke(
                    model.id,
                    model.cta!!.ctaType,
                    model.cta.url,
                    model.cta.urlTitle,
                    model.cta.label
                )
            }

            containerView.cta.setOnClickListener(ctaClickListener)

            containerView.setOnClickListener(ctaClickListener)

            // Must follow setOnClickListener, which makes the view clickable, so that a header
            // without a CTA ends up unclickable.
            containerView.isClickable = hasCta
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.item_product_picker_header))
    }

    override fun isSuitable(data: Any, position: Int): Boolean = data is HeaderViewData
}

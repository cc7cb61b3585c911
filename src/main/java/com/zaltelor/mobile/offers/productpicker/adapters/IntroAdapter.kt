/*
 * Binds the product picker intro item: a title, plus a description that ends with the CTA label
 * styled as a bold coloured link when the model has an intro CTA. Tapping the description passes
 * the CTA's type, its url, a fixed source tag and its modal title and body to the listener. With
 * no CTA the tap does nothing.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.productpicker.presentation.data.IntroViewData
import kotlinx.android.synthetic.main.item_intro_component.view.*

class IntroAdapter(private val listener: (CtaType, String, String, String?, String?) -> Unit) :
    AdapterDelegate<IntroViewData, ItemViewHolder>() {

    // Joins the title and the label with one space and styles the range from title.length to the
    // end, so both the space and the label are coloured and bold. For example, "Save money" plus
    // "Learn more" gives 21 characters, and both spans cover 10 to 21.
    private fun buildIntroSpannable(title: String, ctaLabel: String, context: Context): Spannable {
        val spannable = SpannableString("$title $ctaLabel")
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_chill)),
            title.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            title.length,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: IntroViewData, position: Int) {
        with(holder) {
            containerView.introTitle.text = model.title
            model.introCta?.let {
                containerView.introDescription.text =
                    buildIntroSpannable(model.description, it.label, itemView.context)
            } ?: kotlin.run {
                containerView.introDescription.text = model.description
            }

            // Set on every bind, replacing the listener from any earlier model, and introCta is
            // checked again at tap time.
            containerView.introDescription.setOnClickListener {
                model.introCta?.let { it1 ->
                    listener.invoke(
                        it1.ctaType,
                        it1.url,
                        "product_picker_intro",
                        it1.modalTitle,
                        it1.modalBody
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.item_intro_component))
    }

    override fun isSuitable(data: Any, position: Int): Boolean = data is IntroViewData
}

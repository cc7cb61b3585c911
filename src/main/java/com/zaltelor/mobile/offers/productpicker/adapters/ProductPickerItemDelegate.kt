/*
 * Binds VerticalVariantAViewData rows to an inflated product_picker_item layout. The vertical name
 * goes into a text view, and the image URL is loaded through Glide. A tap on the card background
 * sends the vertical's fields to the optional selection callback. Views are looked up through
 * ProductPickerItemViewHolder, whose cache means each id is searched for once per holder rather
 * than once per bind.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.productpicker.presentation.data.LoadingResultsContentViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.VerticalVariantAViewData

class ProductPickerItemDelegate(private val onProductSelected: ((String, String, String?, ProductPickerViewData?, Boolean, LoadingResultsContentViewData?) -> Unit)?) :
    AdapterDelegate<VerticalVariantAViewData, ProductPickerItemViewHolder>() {

    /**
     * Only the row's type decides suitability, so mixing this delegate with another that accepts
     * the same type would make routing depend on the adapter's delegate order.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is VerticalVariantAViewData

    override fun createViewHolder(parent: ViewGroup) = ProductPickerItemViewHolder(parent.inflateView(R.layout.product_picker_item))

    override fun bindViewHolder(holder: ProductPickerItemViewHolder, model: VerticalVariantAViewData, position: Int) {
        with(holder) {
            findViewById<TextView>(R.id.productSelectionFirstBlockText).text = model.verticalData.verticalName
            // Glide ties the request to the item view's context. Loading into the same ImageView
            // on a rebind replaces the earlier request for that view, so a recycled row does not
            // end up with the previous row's image.
            Glide.with(itemView.context).load(model.verticalData.imageUrl).into(findViewById<ImageView>(R.id.productSelectionImage))
            // Only the card background takes taps, not the whole item view. The listener is set
            // again on each bind with the current model.
            findViewById<CardView>(R.id.pickerCardViewBackground).setOnClickListener {
                // Argument order must match the callback type: name, analytics name, start url,
                // picker, loading flag, loading content. The three leading Strings are not type-checked against
                // each other.
                onProductSelected?.invoke(
                    model.verticalData.verticalName,
                    model.verticalData.analyticsName,
                    model.verticalData.startUrl,
                    model.verticalData.child,
                    model.verticalData.shouldUseLegacyResultsLoader,
                    model.verticalData.loadingResultsContent
                )
            }
        }
    }
}

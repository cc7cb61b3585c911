/*
 * Turns VerticalVariantBViewData rows into an icon cell showing the vertical name and image, and
 * turns a tap into one call of the shared product-selection callback. The adapter routes a row
 * here through isSuitable. It calls createViewHolder for each new holder and then bindViewHolder
 * on every bind. bindViewHolder casts the item view to IconCell, which holds because
 * createViewHolder is what builds it.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.design.cells.IconCell
import com.zaltelor.mobile.offers.productpicker.presentation.data.LoadingResultsContentViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.VerticalVariantBViewData

/**
 * Renders VerticalVariantBViewData rows as a IconCell built in code, not inflated, so no
 * layout parameters come from the parent.
 */
class ProductPickerCellDelegate(private val onProductSelected: ((String, String, String?, ProductPickerViewData?, Boolean, LoadingResultsContentViewData?) -> Unit)?) :
    AdapterDelegate<VerticalVariantBViewData, BaseViewHolder>() {

    /**
     * Routing goes by type alone and position is ignored, so every VerticalVariantBViewData row
     * lands in this delegate.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is VerticalVariantBViewData

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(IconCell(parent.context))
    }

    override fun bindViewHolder(holder: BaseViewHolder, model: VerticalVariantBViewData, position: Int) {
        (holder.itemView as IconCell).run {
            headerText = model.verticalData.verticalName
            imageUrl = model.verticalData.imageUrl
            // Each bind replaces the listener, and the new one captures that bind's model, so a
            // recycled cell reports its current row. With a null callback, a tap does nothing.
            holder.itemView.setOnClickListener {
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

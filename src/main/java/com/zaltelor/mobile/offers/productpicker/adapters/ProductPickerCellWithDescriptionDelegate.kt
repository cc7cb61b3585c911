/*
 * Follows the same path as the icon-cell delegate, for VerticalVariantCViewData rows. A row is
 * routed here by its type and shown as an IconDescriptionCell with its name, description and
 * image. A tap passes six fields of its vertical data to the optional selection callback.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.design.cells.IconDescriptionCell
import com.zaltelor.mobile.offers.productpicker.presentation.data.LoadingResultsContentViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.VerticalVariantCViewData

class ProductPickerCellWithDescriptionDelegate(private val onProductSelected: ((String, String, String?, ProductPickerViewData?, Boolean, LoadingResultsContentViewData?) -> Unit)?) :
    AdapterDelegate<VerticalVariantCViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is VerticalVariantCViewData

    /**
     * The cell is constructed directly from the parent's context, never inflated, which is what
     * lets bindViewHolder cast itemView to IconDescriptionCell.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(
        IconDescriptionCell(
            parent.context
        )
    )

    override fun bindViewHolder(holder: BaseViewHolder, model: VerticalVariantCViewData, position: Int) {
        (holder.itemView as IconDescriptionCell).run {
            headerText = model.verticalData.verticalName
            descriptionText = model.verticalData.description
            imageUrl = model.verticalData.imageUrl
            // Rebinding swaps in a new listener, so the listener always holds the latest model.
            // The callback is checked for null only when the tap happens.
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

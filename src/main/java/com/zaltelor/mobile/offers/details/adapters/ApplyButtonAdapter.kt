/*
 * Adapter delegate that claims ApplyComponentViewData items and shows them with the apply
 * component layout. Each new holder gets the click callback, the position callback and the
 * position-change stream, and does its own wiring with them. Binding sets only the button's copy
 * and enabled state from the model.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.offers.details.presentation.data.ApplyComponentViewData
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import io.reactivex.Observable

class ApplyButtonAdapter(
    private val onApplyClicked: () -> Unit,
    private val onApplyButtonPositionChanged: (IntArray, Int) -> Unit,
    private val positionChangedObservable: Observable<Unit>
) : AdapterDelegate<ApplyComponentViewData, ApplyButtonViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ApplyComponentViewData
    }

    override fun createViewHolder(parent: ViewGroup): ApplyButtonViewHolder {
        return ApplyButtonViewHolder(
            parent.inflateView(LayoutResources.item_apply_component),
            onApplyClicked,
            onApplyButtonPositionChanged,
            positionChangedObservable
        )
    }

    override fun bindViewHolder(holder: ApplyButtonViewHolder, model: ApplyComponentViewData, position: Int) {
        val applyButton = holder.containerView.findViewById<CSPrimaryButton>(ResourceIds.applyButton)

        applyButton.setText(model.applyCtaCopy)
        // Each bind resets the enabled state from the model, so this overrides the holder's
        // click-time disabling whenever the item is bound again.
        applyButton.isEnabled = model.isApplyButtonEnabled
    }
}

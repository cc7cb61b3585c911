/*
 * Wires the apply button once, when the holder is built. A click disables the button and then
 * calls the click callback. Each emission of the position stream reports the button's on-screen
 * location and height.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.R.id as ResourceIds
import io.reactivex.Observable
import kotlinx.android.extensions.LayoutContainer

/**
 * The subscription's Disposable is not kept, which is what the CheckResult lint suppression
 * covers.
 */
@SuppressLint("CheckResult")
public class ApplyButtonViewHolder(
    override val containerView: View,
    onApplyClicked: () -> Unit,
    onApplyButtonPositionChanged: (IntArray, Int) -> Unit,
    positionChangedObservable: Observable<Unit>
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        containerView.findViewById<CSPrimaryButton>(ResourceIds.applyButton).setOnClickListener {
            // A disabled view receives no clicks, so repeat taps are dropped until a bind enables
            // the button again.
            containerView.findViewById<CSPrimaryButton>(ResourceIds.applyButton).isEnabled = false
            onApplyClicked()
        }

        positionChangedObservable.subscribe {
            // getLocationOnScreen fills index 0 with x and index 1 with y, so the array must hold
            // two ints.
            val viewLocations = IntArray(2)
            containerView.findViewById<CSPrimaryButton>(ResourceIds.applyButton).getLocationOnScreen(viewLocations)
            onApplyButtonPositionChanged.invoke(
                viewLocations,
                containerView.findViewById<CSPrimaryButton>(ResourceIds.applyButton).height
            )
        }
    }
}

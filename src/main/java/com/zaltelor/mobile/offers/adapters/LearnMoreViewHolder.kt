/*
 * Binds a learn-more row: a click on the button hands the description of the currently bound view
 * data to the listener given at construction.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.offers.viewdata.LearnMoreExplanationViewData
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_results_learn_more_explanation.learnMoreButton

class LearnMoreViewHolder(
    override val containerView: View,
    learnMoreListener: (String) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    var viewData: LearnMoreExplanationViewData? = null

    init {
        learnMoreButton.setOnClickListener {
            // Clicks do nothing when no data is bound or the description is null.
            viewData?.description?.let {
                learnMoreListener(it)
            }
        }
    }
}

/*
 * Shows a text header row between course rows in the same list. isSuitable claims any
 * SectionHeaderViewData, createViewHolder inflates the header layout, and bindViewHolder writes
 * the text. There are no click handlers or images, so no recycle cleanup is needed.
 */
package com.zaltelor.mobile.hub.presentation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coachinghub.viewdata.SectionHeaderViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import kotlinx.android.extensions.LayoutContainer

class SectionHeaderAdapter : AdapterDelegate<SectionHeaderViewData,
        SectionHeaderAdapter.SectionHeaderViewHolder>() {
    /**
     * Matches on type alone, with no check of the header's contents or position.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is SectionHeaderViewData

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        return SectionHeaderViewHolder(parent.inflateView(R.layout.item_section_header))
    }

    override fun bindViewHolder(
        holder: SectionHeaderViewHolder,
        model: SectionHeaderViewData,
        position: Int
    ) {
        with(holder) {
            // The !! throws if item_section_header lacks a TextView with id text.
            containerView.findViewById<TextView>(R.id.text)!!.text = model.text
        }
    }

    /**
     * Implements LayoutContainer so that containerView is the root for the view lookups in
     * bindViewHolder.
     */
    class SectionHeaderViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer
}

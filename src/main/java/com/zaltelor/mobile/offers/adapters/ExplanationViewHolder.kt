/*
 * A plain RecyclerView holder that exposes its inflated view as containerView for
 * ExplanationAdapterDelegate.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class ExplanationViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer

/*
 * RecyclerView holder that only exposes its root view as containerView, so callers can look up
 * child views in it.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

public class NestedProductViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer

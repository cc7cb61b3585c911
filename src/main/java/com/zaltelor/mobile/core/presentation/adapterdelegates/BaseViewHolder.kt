package com.zaltelor.mobile.core.presentation.adapterdelegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * Open holder for rows that subclasses extend with their own state.
 */
open class BaseViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer

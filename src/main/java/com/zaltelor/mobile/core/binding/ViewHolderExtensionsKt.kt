/*
 * Gives a ViewHolder direct access to its item view's context.
 */
package com.zaltelor.mobile.core.binding

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

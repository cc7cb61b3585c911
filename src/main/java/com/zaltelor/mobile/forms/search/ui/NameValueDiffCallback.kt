/*
 * Compares NameValuePair lists for DiffUtil using equality for both identity and content. As a
 * result, a pair whose fields change is treated as a removal plus an insertion, never as an
 * in-place change.
 */
package com.zaltelor.mobile.forms.search.ui

import androidx.recyclerview.widget.DiffUtil
import com.zaltelor.mobile.forms.ui.NameValuePair

class NameValueDiffCallback(
    private val oldList: List<NameValuePair>,
    private val newList: List<NameValuePair>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}

/*
 * Tells DiffUtil how two UiElement lists differ: rows match by id, count as unchanged only when
 * equal, and every changed row gets a payload.
 */
package com.zaltelor.mobile.forms.ui

import androidx.recyclerview.widget.DiffUtil

class QuestionDiffCallback(private val oldList: List<UiElement>, private val newList: List<UiElement>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * A non-null payload lets the adapter update the existing row's holder in place rather than
     * rebinding it from scratch.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) = true
}

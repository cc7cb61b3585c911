/*
 * Renders one reply option as a row whose root view is itself a TextView; binding sets the text
 * and forwards taps, with the bound item, to onResponseClicked.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView

/** One answer the user can give the coach; a tap sends it. */
class ResponseItemDelegate(
    private val onResponseClicked: (ChatRecyclerViewData.ResponseMessage) -> Unit
) : AdapterDelegate<ChatRecyclerViewData.ResponseMessage, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is ChatRecyclerViewData.ResponseMessage

    override fun bindViewHolder(holder: BaseViewHolder, model: ChatRecyclerViewData.ResponseMessage, position: Int) {
        (holder.itemView as TextView).apply {
            text = model.message
            setOnClickListener { onResponseClicked(model) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(parent.inflateView(R.layout.view_chat_response_item))
}

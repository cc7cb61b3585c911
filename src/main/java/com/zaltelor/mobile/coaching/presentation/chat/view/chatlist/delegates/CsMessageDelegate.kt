/*
 * Renders a coach's text message: the row is matched by item type, inflated from the text-message
 * layout, and bound by setting the message on its text view.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView

/** A text message from the coach. */
class CsMessageDelegate : AdapterDelegate<ChatRecyclerViewData.CsMessageData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is ChatRecyclerViewData.CsMessageData

    override fun bindViewHolder(holder: BaseViewHolder, model: ChatRecyclerViewData.CsMessageData, position: Int) {
        // The text is set on every bind, so a recycled row always shows the current item's message
        // rather than the last one.
        holder.itemView.findViewById<TextView>(R.id.chatCsMessageText)!!.text = model.message
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(parent.inflateView(R.layout.view_chat_cs_message))
}

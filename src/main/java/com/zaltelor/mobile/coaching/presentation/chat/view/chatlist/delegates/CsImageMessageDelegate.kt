/*
 * Renders a coach's image message as a chat row. The adapter picks this delegate by item type,
 * inflates the image-message layout once per row and, on every bind, has Glide load the item's
 * imageUrl into the row's image view.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView

/** An image sent by the coach. */
class CsImageMessageDelegate(
    private val glide: RequestManager
) : AdapterDelegate<ChatRecyclerViewData.CsImageMessageData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is ChatRecyclerViewData.CsImageMessageData

    override fun bindViewHolder(holder: BaseViewHolder, model: ChatRecyclerViewData.CsImageMessageData, position: Int) {
        // Each bind starts a new Glide load into the same view, so a recycled row shows the new
        // item's image and not the previous one.
        glide.load(model.imageUrl).into(holder.itemView.findViewById<ImageView>(R.id.chatCsImage)!!)
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(parent.inflateView(R.layout.view_chat_cs_image_message))
}

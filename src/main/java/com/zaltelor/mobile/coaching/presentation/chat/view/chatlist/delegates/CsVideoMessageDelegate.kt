/*
 * Renders a coach's video message: the delegate is chosen for video items and inflates the video
 * layout. On bind it loads the preview image with Glide and hands the whole item to onVideoClicked
 * when the preview is tapped, leaving playback to the caller.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.core.utils.inflateView

/** A video from the coach: its preview image and optional text; a tap plays it. */
class CsVideoMessageDelegate(
    private val glide: RequestManager,
    private val onVideoClicked: (ChatRecyclerViewData.CsVideoMessageData) -> Unit
) : AdapterDelegate<ChatRecyclerViewData.CsVideoMessageData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is ChatRecyclerViewData.CsVideoMessageData

    override fun bindViewHolder(holder: BaseViewHolder, model: ChatRecyclerViewData.CsVideoMessageData, position: Int) {
        with(holder.itemView) {
            val preview = findViewById<ImageView>(R.id.chatCsVideoPreview)!!
            glide.load(model.imagePreviewUrl).into(preview)
            // The listener is replaced on every bind and captures this bind's model, so a recycled
            // row reports the item it now shows.
            preview.setOnClickListener { onVideoClicked(model) }
            findViewById<TextView>(R.id.chatCsVideoMessageText)!!.apply {
                text = model.message
                // Both branches are needed because rows are reused: a row that last showed text
                // must hide it for a video with no message.
                visibility = if (model.message == null) View.GONE else View.VISIBLE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(parent.inflateView(R.layout.view_chat_cs_video_message))
}

/*
 * Shows one chat message sent by the user and, when that message failed, adds an error icon, a
 * send-again button and an error-tinted bubble. The adapter calls isSuitable to choose this
 * delegate, createViewHolder to inflate the row, and bindViewHolder to fill it. Binding sets the
 * error state first, then the text and the click listener that passes the bound model to
 * onSendAgainClicked.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

import kotlinx.android.synthetic.main.view_chat_user_message.view.*

class UserMessageDelegate(
    private val onSendAgainClicked: (ChatRecyclerViewData.UserMessage) -> Unit
) : AdapterDelegate<ChatRecyclerViewData.UserMessage, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is ChatRecyclerViewData.UserMessage

    override fun bindViewHolder(
        holder: BaseViewHolder,
        model: ChatRecyclerViewData.UserMessage,
        position: Int
    ) {
        with(holder.itemView) {
            // Both branches set visibility and background, so a recycled row that last showed a
            // failed message loses its red tint and button when it is rebound to a sent one.
            setErrorVisibility(this, model.failed)

            chatUserMessageText.text = model.message
            // The listener is replaced on every bind, so a tap always resends the model this row
            // currently shows.
            chatUserMessageSendAgainBtn.setOnClickListener { onSendAgainClicked(model) }
        }
    }

    // The id parameter receives a resolved color value from setErrorVisibility, not a resource id.
    private fun getTintedBackground(context: Context, id: Int): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.chat_bg_outgoing)?.apply {
            // Without mutate, the color filter could also tint other bubbles loaded from the same
            // drawable resource, since they share its constant state.
            mutate()
            setColorFilter(id, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setErrorVisibility(view: View, showErrorElements: Boolean) {
        val visibility = if (showErrorElements) View.VISIBLE else View.GONE
        view.chatUserMessageErrorIcon.visibility = visibility
        view.chatUserMessageSendAgainBtn.visibility = visibility

        val background = if (showErrorElements) {
            val color = ContextCompat.getColor(view.context, R.color.chat_error_color)
            getTintedBackground(view.context, color)
        } else {
            // Non-failed messages get a fresh, untinted copy of the same bubble.
            ContextCompat.getDrawable(view.context, R.drawable.chat_bg_outgoing)
        }

        view.chatUserMessageText.background = background
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder =
        UserMessageViewHolder(
            parent.inflateView(R.layout.view_chat_user_message)
        )
}

package com.zaltelor.mobile.coaching.presentation.chat.view

import com.zaltelor.mobile.resources6.recyclerview.adapter.Identifiable

/**
 * Every row type passes its id here, so getIdentifier returns the same Long for all subclasses;
 * ids should be unique across types within one list.
 */
sealed class ChatRecyclerViewData(private val identifier: Long) : Identifiable {

    override fun getIdentifier(): Long {
        return identifier
    }

    /**
     * Unlike the other rows, id is private, so it is reachable only through getIdentifier.
     */
    data class UserMessage(
        private val id: Long,
        val dataId: String,
        val message: CharSequence,
        val failed: Boolean = false
    ) : ChatRecyclerViewData(id)

    data class ResponseMessage(
        val id: Long,
        val dataId: String,
        val message: CharSequence,
        val completed: Boolean
    ) : ChatRecyclerViewData(id)

    data class CsMessageData(
        val id: Long,
        val message: CharSequence
    ) : ChatRecyclerViewData(id)

    /**
     * Only the message may be omitted; both URLs are required.
     */
    data class CsVideoMessageData(
        val id: Long,
        val message: CharSequence? = null,
        val videoUrl: String,
        val imagePreviewUrl: String,
        val source: String?
    ) : ChatRecyclerViewData(id)

    data class CsImageMessageData(
        val id: Long,
        val imageUrl: String,
        val source: String?
    ) : ChatRecyclerViewData(id)
}

package com.zaltelor.mobile.coaching.presentation.chat.view

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

/**
 * Every row type passes its id here as its identifier;
 * ids should be unique across types within one list.
 */
sealed class ChatRecyclerViewData(override val identifier: Long) : Identifiable {

    /**
     * Unlike the other rows, id is private, so it is reachable only through identifier.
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

/*
 * Declares what the chat view relies on from its view model: the course id to load, chat view data
 * as LiveData, one-off chat events, and actions for opening a video and sending a response.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatViewData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatEvent
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource

interface ChatViewModelContract {
    /**
     * In ChatViewModel, assigning a new non-null id starts a history load.
     */
    var loadingCourseId: String?
    val viewData: LiveData<Resource<ChatViewData>>
    fun onOpenVideo(data: ChatRecyclerViewData.CsVideoMessageData)
    val chatEvents: MutableLiveData<Event<ChatEvent>>
    fun sendResponse(responseId: String)
}

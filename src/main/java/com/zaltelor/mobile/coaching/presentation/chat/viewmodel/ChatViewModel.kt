/*
 * Holds the chat screen's state. It loads a course's chat history, publishes mapped view data
 * through LiveData, and sends or resends responses. Assigning a new non-null loadingCourseId
 * starts fetchChatData. Every successful load or send passes through onViewModelDataUpdated, which
 * caches the raw ChatViewModelData and maps it to ChatViewData. sendResponse looks up response ids
 * in that cache, and a failed send is appended to it, so a send only works after a load has
 * succeeded. Every subscription is tied to the view model with bind().
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zaltelor.mobile.coaching.domain.chat.GetChatHistoryUseCase
import com.zaltelor.mobile.coaching.domain.chat.SendChatResponseUseCase
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatViewData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatEvent
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatUnrecoverableError
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatViewModelData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.RedirectToToDo
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.Response
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource

import kotlin.properties.Delegates

class ChatViewModel constructor(
    private val getChatHistoryUseCase: GetChatHistoryUseCase,
    private val sendChatResponseUseCase: SendChatResponseUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val chatViewModelMapper: ChatViewModelMapper,
    private val coachingCoordinator: CoachingCoordinator
) : DisposableViewModel(), ChatViewModelContract {

    /**
     * Null until the first history load or send succeeds.
     */
    private var lastLoadedViewModelData: ChatViewModelData? = null

    /**
     * The observer runs after each assignment. Setting "a" when the value is already "a" does not
     * refetch, and neither does setting null; going from "a" to "b" fetches again.
     */
    override var loadingCourseId: String? by Delegates.observable(null) { _, old, new ->
        if (new != old && new != null) fetchChatData()
    }

    override val chatEvents: MutableLiveData<Event<ChatEvent>> = MutableLiveData()

    /**
     * Starts out in the loading state, so observers see a spinner state before any data arrives.
     */
    override val viewData: MutableLiveData<Resource<ChatViewData>> = MutableLiveData<Resource<ChatViewData>>()
        .apply {
            postValue(Resource.Loading())
        }

    /**
     * This requires loadingCourseId to be non-null, because of the !! on the next line.
     */
    internal fun fetchChatData() {
        getChatHistoryUseCase
            .getChatHistory(loadingCourseId!!)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::onViewModelDataUpdated, ::onViewModelDataLoadFailed)
            .bind()
    }

    /**
     * This is reached only from sendResponse after the response was found in
     * lastLoadedViewModelData, so the cache is non-null here. The send error itself is dropped,
     * and the failed response is shown appended to the messages.
     */
    private fun onResponseSentError(response: Response) =
        chatViewModelMapper.appendFailedResponseToMessages(response, lastLoadedViewModelData!!)
            .subscribe({ viewData.postValue(Resource.Data(it)) }, ::onViewModelDataLoadFailed)
            .bind()

    private fun onViewModelDataLoadFailed(e: Throwable) {
        viewData.postValue(
            Resource.Error(
                throwable = e
            )
        )
    }

    /**
     * The raw data is cached before mapping, so sendResponse can still find responses even if
     * mapping fails.
     */
    private fun onViewModelDataUpdated(chatViewModelData: ChatViewModelData) {
        lastLoadedViewModelData = chatViewModelData

        return chatViewModelMapper.mapChatHistoryViewModelToViewData(chatViewModelData)
            .subscribe({ viewData.postValue(Resource.Data(it)) }, ::onViewModelDataLoadFailed)
            .bind()
    }

    override fun onOpenVideo(data: ChatRecyclerViewData.CsVideoMessageData) {
        coachingCoordinator.openVideoUrl(data.videoUrl)
    }

    /**
     * A resend goes through the same path as the first send, using the message's dataId.
     */
    fun onResendResponse(data: ChatRecyclerViewData.UserMessage) {
        sendResponse(data.dataId)
    }

    fun retry() {
        fetchChatData()
    }

    override fun sendResponse(responseId: String) {
        val courseId = loadingCourseId
        val response = lastLoadedViewModelData
            ?.response
            ?.find { it.id == responseId }

        // A missing course id, or an id that is not among the cached responses, is reported as an
        // unrecoverable error rather than a send.
        if (courseId == null || response == null) {
            onViewModelDataLoadFailed(ChatUnrecoverableError())
        } else {
            // completed is nullable, so both null and false skip the redirect. The send below
            // still runs after the redirect event is posted.
            if (response.completed == true) {
                // If the response is flagged as complete, then navigate back to the to do list
                chatEvents.postValue(Event(RedirectToToDo))
            }

            sendChatResponseUseCase
                .setChatResponse(courseId, response)
                .observeOn(schedulerProvider.mainThread())
                .subscribe(::onViewModelDataUpdated, { onResponseSentError(response) })
                .bind()
        }
    }
}

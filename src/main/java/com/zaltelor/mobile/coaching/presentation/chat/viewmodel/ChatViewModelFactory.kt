package com.zaltelor.mobile.coaching.presentation.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaltelor.mobile.coaching.domain.chat.GetChatHistoryUseCase
import com.zaltelor.mobile.coaching.domain.chat.SendChatResponseUseCase
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.core.provider.SchedulerProvider

/**
 * Builds ChatViewModel instances for ViewModelProvider from dependencies injected once into the
 * factory. Each create call builds a new view model that shares those same dependencies.
 */
class ChatViewModelFactory constructor(
    private val getChatHistoryUseCase: GetChatHistoryUseCase,
    private val sendChatResponseUseCase: SendChatResponseUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val chatViewModelMapper: ChatViewModelMapper,
    private val coachingCoordinator: CoachingCoordinator
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T is unchecked, but it holds because isAssignableFrom confirms that
     * ChatViewModel fits the requested class. A request for any other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ChatViewModel::class.java) -> ChatViewModel(
                getChatHistoryUseCase,
                sendChatResponseUseCase,
                schedulerProvider,
                chatViewModelMapper,
                coachingCoordinator
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}

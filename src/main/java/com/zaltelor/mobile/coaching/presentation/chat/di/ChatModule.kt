/*
 * Declares how the chat screen's objects are built for the dependency graph: one ChatMapper feeds
 * both the history and send use cases, and those use cases, the scheduler, the view-model mapper
 * and the coordinator together feed ChatViewModelFactory. Methods marked @CoachingScope yield one
 * shared instance per scoped component, while the two unscoped methods build a new object each
 * time one is requested. Dagger resolves parameters by type, so every parameter type here must be
 * bound somewhere in the component.
 */
package com.zaltelor.mobile.coaching.presentation.chat.di

import com.zaltelor.mobile.coaching.di.CoachingScope
import com.zaltelor.mobile.coaching.domain.chat.ChatMapper
import com.zaltelor.mobile.coaching.domain.chat.ChatVariableReplacer
import com.zaltelor.mobile.coaching.domain.chat.ChatVariableReplacerImpl
import com.zaltelor.mobile.coaching.domain.chat.GetChatHistoryUseCase
import com.zaltelor.mobile.coaching.domain.chat.GetChatHistoryUseCaseImpl
import com.zaltelor.mobile.coaching.domain.chat.SendChatResponseUseCase
import com.zaltelor.mobile.coaching.domain.chat.SendChatResponseUseCaseImpl
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelFactory
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelMapper
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelMapperImpl
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.EmojiProcessor
import com.zaltelor.mobile.core.utils.VzaarUrls
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.Module
import dagger.Provides

@Module
class ChatModule {
    /**
     * Scoped, so the history and send use cases receive the same mapper instance within one
     * component.
     */
    @Provides
    @CoachingScope
    fun provideChatMapper(): ChatMapper {
        return ChatMapper()
    }

    @Provides
    @CoachingScope
    fun providesGetChatHistoryUseCase(
        repository: CoachingRepository,
        mapper: ChatMapper
    ): GetChatHistoryUseCase {
        return GetChatHistoryUseCaseImpl(repository, mapper)
    }

    @CoachingScope
    @Provides
    fun providesSendChatResponseUseCase(
        repository: CoachingRepository,
        mapper: ChatMapper
    ): SendChatResponseUseCase = SendChatResponseUseCaseImpl(repository, mapper)

    /**
     * Because this factory is scoped and holds the mapper it is given, the unscoped view-model
     * mapper is in effect created once per component for it.
     */
    @Provides
    @CoachingScope
    fun provideChatViewModelFactory(
        getChatHistoryUseCase: GetChatHistoryUseCase,
        sendChatResponseUseCase: SendChatResponseUseCase,
        schedulerProvider: SchedulerProvider,
        chatViewModelMapper: ChatViewModelMapper,
        coachingCoordinator: CoachingCoordinator
    ): ChatViewModelFactory {
        return ChatViewModelFactory(
            getChatHistoryUseCase,
            sendChatResponseUseCase,
            schedulerProvider,
            chatViewModelMapper,
            coachingCoordinator
        )
    }

    /**
     * Unscoped: each injection point gets its own mapper, and with it its own variable replacer.
     */
    @Provides
    fun provideChatViewModelMapper(
        videoUtils: VzaarUrls,
        emojiDecoder: EmojiProcessor,
        variableReplacer: ChatVariableReplacer,
        schedulerProvider: SchedulerProvider
    ): ChatViewModelMapper {
        return ChatViewModelMapperImpl(videoUtils, emojiDecoder, variableReplacer, schedulerProvider)
    }

    @Provides
    fun provideChatVariableReplacer(
        resourceProvider: ResourceProvider,
        getProfileUseCase: ProfileUseCase
    ): ChatVariableReplacer {
        return ChatVariableReplacerImpl(resourceProvider, getProfileUseCase)
    }
}

/*
 * Produces ChatViewModelFactory objects by resolving five dependencies from their providers and
 * handing them, in the module's parameter order, to ChatModule.provideChatViewModelFactory. The
 * constructor and create() store only the providers, so construction triggers no work; every get()
 * call asks each provider again and returns whatever factory the module builds. The static
 * provideChatViewModelFactory performs the same step for callers holding ready instances.
 */
package com.zaltelor.mobile.coaching.presentation.chat.di

import com.zaltelor.mobile.coaching.domain.chat.GetChatHistoryUseCase
import com.zaltelor.mobile.coaching.domain.chat.SendChatResponseUseCase
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelFactory
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelMapper
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.core.provider.SchedulerProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ChatModule_ProvideChatViewModelFactoryFactory(private val module: ChatModule, private val getChatHistoryUseCaseProvider: Provider<GetChatHistoryUseCase>, private val sendChatResponseUseCaseProvider: Provider<SendChatResponseUseCase>, private val schedulerProviderProvider: Provider<SchedulerProvider>, private val chatViewModelMapperProvider: Provider<ChatViewModelMapper>, private val coachingCoordinatorProvider: Provider<CoachingCoordinator>) : Factory<ChatViewModelFactory> {
    /**
     * Providers are read left to right: history use case, send use case, scheduler, view-model
     * mapper, coordinator; if any provider throws, later ones are not queried and no factory is
     * built.
     */
    override fun get(): ChatViewModelFactory {
        return Companion.provideChatViewModelFactory(module, getChatHistoryUseCaseProvider.get(), sendChatResponseUseCaseProvider.get(), schedulerProviderProvider.get(), chatViewModelMapperProvider.get(), coachingCoordinatorProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: ChatModule, getChatHistoryUseCaseProvider: Provider<GetChatHistoryUseCase>, sendChatResponseUseCaseProvider: Provider<SendChatResponseUseCase>, schedulerProviderProvider: Provider<SchedulerProvider>, chatViewModelMapperProvider: Provider<ChatViewModelMapper>, coachingCoordinatorProvider: Provider<CoachingCoordinator>): ChatModule_ProvideChatViewModelFactoryFactory {
            return ChatModule_ProvideChatViewModelFactoryFactory(module, getChatHistoryUseCaseProvider, sendChatResponseUseCaseProvider, schedulerProviderProvider, chatViewModelMapperProvider, coachingCoordinatorProvider)
        }

        @JvmStatic
        fun provideChatViewModelFactory(module: ChatModule, getChatHistoryUseCase: GetChatHistoryUseCase, sendChatResponseUseCase: SendChatResponseUseCase, schedulerProvider: SchedulerProvider, chatViewModelMapper: ChatViewModelMapper, coachingCoordinator: CoachingCoordinator): ChatViewModelFactory {
            // Argument order must match the module method's signature; checkNotNull turns a null
            // result into an exception with this message rather than returning null.
            return Preconditions.checkNotNull(module.provideChatViewModelFactory(getChatHistoryUseCase, sendChatResponseUseCase, schedulerProvider, chatViewModelMapper, coachingCoordinator), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

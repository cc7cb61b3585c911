/*
 * Creates GetChatHistoryUseCase objects by taking a CoachingRepository and a ChatMapper from their
 * providers and calling ChatModule.providesGetChatHistoryUseCase with them. The factory holds only
 * the module and the two providers, so each get() reads them again; whether the same repository or
 * mapper comes back depends on those providers.
 */
package com.zaltelor.mobile.coaching.presentation.chat.di

import com.zaltelor.mobile.coaching.domain.chat.ChatMapper
import com.zaltelor.mobile.coaching.domain.chat.GetChatHistoryUseCase
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ChatModule_ProvidesGetChatHistoryUseCaseFactory(private val module: ChatModule, private val repositoryProvider: Provider<CoachingRepository>, private val mapperProvider: Provider<ChatMapper>) : Factory<GetChatHistoryUseCase> {
    override fun get(): GetChatHistoryUseCase {
        return Companion.providesGetChatHistoryUseCase(module, repositoryProvider.get(), mapperProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: ChatModule, repositoryProvider: Provider<CoachingRepository>, mapperProvider: Provider<ChatMapper>): ChatModule_ProvidesGetChatHistoryUseCaseFactory {
            return ChatModule_ProvidesGetChatHistoryUseCaseFactory(module, repositoryProvider, mapperProvider)
        }

        @JvmStatic
        fun providesGetChatHistoryUseCase(module: ChatModule, repository: CoachingRepository, mapper: ChatMapper): GetChatHistoryUseCase {
            // Null from the module is rejected here with an exception carrying this message.
            return Preconditions.checkNotNull(module.providesGetChatHistoryUseCase(repository, mapper), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

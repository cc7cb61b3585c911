/*
 * Supplies a SendChatResponseUseCase to Dagger. Each call to get reads a CoachingRepository and a
 * ChatMapper from their providers and passes them to ChatModule.providesSendChatResponseUseCase
 * through the static helper. That helper uses Preconditions.checkNotNull, so a null result throws
 * instead of being returned. The create helper only wraps the module and the two providers in a
 * new factory.
 */
package com.zaltelor.mobile.coaching.presentation.chat.di

import com.zaltelor.mobile.coaching.domain.chat.ChatMapper
import com.zaltelor.mobile.coaching.domain.chat.SendChatResponseUseCase
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ChatModule_ProvidesSendChatResponseUseCaseFactory(
    private val module: ChatModule,
    private val param0: Provider<CoachingRepository>,
    private val param1: Provider<ChatMapper>
) : Factory<SendChatResponseUseCase> {

    override fun get(): SendChatResponseUseCase {
        // The providers are read in parameter order, so the repository is resolved before the
        // mapper.
        return Companion.providesSendChatResponseUseCase(module, param0.get(), param1.get())
    }

    companion object {
        @JvmStatic
        fun create(module: ChatModule, param0: Provider<CoachingRepository>, param1: Provider<ChatMapper>): ChatModule_ProvidesSendChatResponseUseCaseFactory = ChatModule_ProvidesSendChatResponseUseCaseFactory(module, param0, param1)

        @JvmStatic
        fun providesSendChatResponseUseCase(module: ChatModule, param0: CoachingRepository, param1: ChatMapper): SendChatResponseUseCase = Preconditions.checkNotNull(module.providesSendChatResponseUseCase(param0, param1), "Cannot return null from a non-@Nullable @Provides method")
    }
}

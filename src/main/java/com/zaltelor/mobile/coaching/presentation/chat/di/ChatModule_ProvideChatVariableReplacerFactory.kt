/*
 * Builds a ChatVariableReplacer on demand by pulling a ResourceProvider and a ProfileUseCase from
 * their providers and passing them to ChatModule.provideChatVariableReplacer. create() only wires
 * the providers together; no dependency is fetched until get() runs, and each get() fetches both
 * again and returns a fresh replacer.
 */
package com.zaltelor.mobile.coaching.presentation.chat.di

import com.zaltelor.mobile.coaching.domain.chat.ChatVariableReplacer
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ChatModule_ProvideChatVariableReplacerFactory(private val module: ChatModule, private val resourceProviderProvider: Provider<ResourceProvider>, private val profileUseCaseProvider: Provider<ProfileUseCase>) : Factory<ChatVariableReplacer> {
    override fun get(): ChatVariableReplacer {
        return Companion.provideChatVariableReplacer(module, resourceProviderProvider.get(), profileUseCaseProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: ChatModule, resourceProviderProvider: Provider<ResourceProvider>, profileUseCaseProvider: Provider<ProfileUseCase>): ChatModule_ProvideChatVariableReplacerFactory {
            return ChatModule_ProvideChatVariableReplacerFactory(module, resourceProviderProvider, profileUseCaseProvider)
        }

        @JvmStatic
        fun provideChatVariableReplacer(module: ChatModule, resourceProvider: ResourceProvider, getProfileUseCase: ProfileUseCase): ChatVariableReplacer {
            // Lets callers that already hold both dependencies build a replacer without a factory
            // instance; a null from the module raises an exception carrying this message.
            return Preconditions.checkNotNull(module.provideChatVariableReplacer(resourceProvider, getProfileUseCase), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

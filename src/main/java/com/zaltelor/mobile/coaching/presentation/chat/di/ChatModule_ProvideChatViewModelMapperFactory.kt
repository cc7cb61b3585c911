/*
 * Hands out ChatViewModelMapper instances by fetching a video URL helper, an emoji processor, a
 * variable replacer and a scheduler provider from their providers and passing them to
 * ChatModule.provideChatViewModelMapper. Nothing is resolved at construction; each get() resolves
 * all four afresh.
 */
package com.zaltelor.mobile.coaching.presentation.chat.di

import com.zaltelor.mobile.coaching.domain.chat.ChatVariableReplacer
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelMapper
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.EmojiProcessor
import com.zaltelor.mobile.core.utils.VzaarUrls
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ChatModule_ProvideChatViewModelMapperFactory(private val module: ChatModule, private val videoUtilsProvider: Provider<VzaarUrls>, private val emojiDecoderProvider: Provider<EmojiProcessor>, private val variableReplacerProvider: Provider<ChatVariableReplacer>, private val schedulerProviderProvider: Provider<SchedulerProvider>) : Factory<ChatViewModelMapper> {
    override fun get(): ChatViewModelMapper {
        // Since the variable replacer provider is read on every call, each mapper returned here
        // may carry a different replacer, matching the module's unscoped binding.
        return Companion.provideChatViewModelMapper(module, videoUtilsProvider.get(), emojiDecoderProvider.get(), variableReplacerProvider.get(), schedulerProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: ChatModule, videoUtilsProvider: Provider<VzaarUrls>, emojiDecoderProvider: Provider<EmojiProcessor>, variableReplacerProvider: Provider<ChatVariableReplacer>, schedulerProviderProvider: Provider<SchedulerProvider>): ChatModule_ProvideChatViewModelMapperFactory {
            return ChatModule_ProvideChatViewModelMapperFactory(module, videoUtilsProvider, emojiDecoderProvider, variableReplacerProvider, schedulerProviderProvider)
        }

        @JvmStatic
        fun provideChatViewModelMapper(module: ChatModule, videoUtils: VzaarUrls, emojiDecoder: EmojiProcessor, variableReplacer: ChatVariableReplacer, schedulerProvider: SchedulerProvider): ChatViewModelMapper {
            // Throws with this message instead of returning null when the module yields nothing.
            return Preconditions.checkNotNull(module.provideChatViewModelMapper(videoUtils, emojiDecoder, variableReplacer, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

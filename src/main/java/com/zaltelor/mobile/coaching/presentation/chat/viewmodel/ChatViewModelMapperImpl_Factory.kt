/*
 * Dagger factory that builds ChatViewModelMapperImpl from four dependency providers. create wraps
 * the providers in a factory, get resolves each provider and passes the results to newInstance,
 * and newInstance calls the constructor directly.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel

import com.zaltelor.mobile.coaching.domain.chat.ChatVariableReplacer
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.EmojiProcessor
import com.zaltelor.mobile.core.utils.VzaarUrls
import dagger.internal.Factory
import javax.inject.Provider

class ChatViewModelMapperImpl_Factory(
    private val videoUtilsProvider: Provider<VzaarUrls>,
    private val emojiDecoderProvider: Provider<EmojiProcessor>,
    private val variableReplacerProvider: Provider<ChatVariableReplacer>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<ChatViewModelMapperImpl> {
    /**
     * Calls every provider and builds a new mapper on each call. Whether the dependencies are
     * shared depends on what the providers return.
     */
    override fun get(): ChatViewModelMapperImpl =
        newInstance(
            videoUtilsProvider.get(),
            emojiDecoderProvider.get(),
            variableReplacerProvider.get(),
            schedulerProviderProvider.get()
        )

    companion object {
        // @JvmStatic lets Java call these as static methods on the factory class.
        @JvmStatic
        fun create(
            videoUtilsProvider: Provider<VzaarUrls>,
            emojiDecoderProvider: Provider<EmojiProcessor>,
            variableReplacerProvider: Provider<ChatVariableReplacer>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ) =
            ChatViewModelMapperImpl_Factory(
                videoUtilsProvider,
                emojiDecoderProvider,
                variableReplacerProvider,
                schedulerProviderProvider
            )

        // Builds the mapper without providers, for callers that already hold the dependencies.
        @JvmStatic
        fun newInstance(
            videoUtils: VzaarUrls,
            emojiDecoder: EmojiProcessor,
            variableReplacer: ChatVariableReplacer,
            schedulerProvider: SchedulerProvider
        ) =
            ChatViewModelMapperImpl(
                videoUtils,
                emojiDecoder,
                variableReplacer,
                schedulerProvider
            )
    }
}

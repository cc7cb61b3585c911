/*
 * Supplies ChatMapper instances by delegating to ChatModule.provideChatMapper; get() calls the
 * module every time and keeps nothing between calls.
 */
package com.zaltelor.mobile.coaching.presentation.chat.di

import com.zaltelor.mobile.coaching.domain.chat.ChatMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class ChatModule_ProvideChatMapperFactory(private val module: ChatModule) : Factory<ChatMapper> {
    override fun get(): ChatMapper {
        return Companion.provideChatMapper(module)
    }

    companion object {
        @JvmStatic
        fun create(module: ChatModule): ChatModule_ProvideChatMapperFactory {
            return ChatModule_ProvideChatMapperFactory(module)
        }

        @JvmStatic
        fun provideChatMapper(module: ChatModule): ChatMapper {
            // checkNotNull throws with this message if the module returns null.
            return Preconditions.checkNotNull(module.provideChatMapper(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}

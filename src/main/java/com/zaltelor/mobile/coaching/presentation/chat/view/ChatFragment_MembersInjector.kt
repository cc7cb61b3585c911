/*
 * Fills the two injected fields of a ChatFragment. injectMembers resolves a ChatViewModelFactory
 * and an IntentFactory from their providers. It then assigns them through the static helpers,
 * which write straight into the fragment's factory and intentUtils properties. Both fields are set
 * on every call, so injecting again overwrites them with whatever the providers return at that
 * time.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view

import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import dagger.MembersInjector
import javax.inject.Provider

class ChatFragment_MembersInjector(
    private val param0: Provider<ChatViewModelFactory>,
    private val param1: Provider<IntentFactory>
) : MembersInjector<ChatFragment> {

    override fun injectMembers(instance: ChatFragment) {
        injectFactory(instance, param0.get())
        injectIntentUtils(instance, param1.get())
    }

    companion object {
        @JvmStatic
        fun create(param0: Provider<ChatViewModelFactory>, param1: Provider<IntentFactory>): ChatFragment_MembersInjector = ChatFragment_MembersInjector(param0, param1)

        @JvmStatic
        fun injectFactory(instance: ChatFragment, factory: ChatViewModelFactory) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(instance: ChatFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }
    }
}

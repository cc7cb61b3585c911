/*
 * Dagger-style factory for EmojiProcessor: create stores the module and context provider, and each
 * get reads a Context from the provider and delegates to the module.
 */
package com.zaltelor.mobile.i.coreutils

import android.content.Context
import com.zaltelor.mobile.core.utils.EmojiProcessor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class UtilsFactory(
  private val module: CoreUtilsModule,
  private val contextProvider: Provider<Context>
) : Factory<EmojiProcessor> {
  companion object {
    @JvmStatic
    fun create(module: CoreUtilsModule, contextProvider: Provider<Context>): UtilsFactory {
      return UtilsFactory(module, contextProvider)
    }

    /**
     * Preconditions.checkNotNull throws with this message if the module returns null.
     */
    fun provideUtils(module: CoreUtilsModule, context: Context): EmojiProcessor =
        Preconditions.checkNotNull(module.provideUtils(context),
        "Cannot return null from a non-@Nullable @Provides method")
  }

  override fun get(): EmojiProcessor = provideUtils(module, contextProvider.get())
}

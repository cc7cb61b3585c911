/*
 * Dagger module that binds EmojiProcessor to an EmojiCompatProcessor built from the injected
 * Context; it is unscoped, so each provision constructs a new one.
 */
package com.zaltelor.mobile.i.coreutils

import android.content.Context
import com.zaltelor.mobile.core.utils.EmojiCompatProcessor
import com.zaltelor.mobile.core.utils.EmojiProcessor
import dagger.Module
import dagger.Provides

@Module
class CoreUtilsModule {

    @Provides
    fun provideUtils(context: Context): EmojiProcessor = EmojiCompatProcessor(context)
}

/*
 * Hands out a FileDownloader: get reads a Context from its provider, and FormsModule2 turns it
 * into a DownloadManagerFileDownloader, with a null result rejected by Preconditions.
 */
package com.zaltelor.mobile.di2

import android.content.Context
import com.zaltelor.mobile.core.utils.FileDownloader
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ContextUtilsFactory(
    private val module: FormsModule2,
    private val contextProvider: Provider<Context>
) : Factory<FileDownloader> {
    override fun `get`(): FileDownloader = provideContextUtils(module, contextProvider.get())

    public companion object {
        @JvmStatic
        public fun create(module: FormsModule2, contextProvider: Provider<Context>):
                ContextUtilsFactory = ContextUtilsFactory(module, contextProvider)

        // Returns the FileDownloader interface type, so callers never see the
        // DownloadManagerFileDownloader that the module builds.
        public fun provideContextUtils(module: FormsModule2, context: Context): FileDownloader =
                Preconditions.checkNotNull(module.provideContextUtils(context), "Cannot return null from a non-@Nullable @Provides method")
    }
}

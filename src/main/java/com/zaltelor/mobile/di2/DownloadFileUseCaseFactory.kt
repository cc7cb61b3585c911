/*
 * A Dagger factory that builds a DownloadFileUseCase by handing the FileDownloader from its
 * provider to FormsModule.provideDownloadFileUseCase. Each get() call fetches the downloader again
 * and calls the module again, so nothing is cached here.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.core.utils.FileDownloader
import com.zaltelor.mobile.forms.domain.DownloadFileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DownloadFileUseCaseFactory(
    private val module: FormsModule,
    private val downloadManagerWrapperProvider: Provider<FileDownloader>
) : Factory<DownloadFileUseCase> {
    override fun get(): DownloadFileUseCase = provideDownloadFileUseCase(module,
        downloadManagerWrapperProvider.get())

    companion object {
        @JvmStatic
        fun create(module: FormsModule, downloadManagerWrapperProvider: Provider<FileDownloader>):
                DownloadFileUseCaseFactory =
            DownloadFileUseCaseFactory(module, downloadManagerWrapperProvider)


        // checkNotNull throws a NullPointerException with this message if the module returns null.
        fun provideDownloadFileUseCase(module: FormsModule, downloadManagerWrapper: FileDownloader):
                DownloadFileUseCase =
            Preconditions.checkNotNull(module.provideDownloadFileUseCase(downloadManagerWrapper),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}

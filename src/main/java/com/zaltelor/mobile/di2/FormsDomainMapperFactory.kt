/*
 * Supplies FileUploadService to Dagger by calling FormsModule.provideFileUploadUseCase with a
 * FileUploadRepository. get pulls the repository from its Provider and forwards it to the static
 * provide. provide turns a null from the module into a NullPointerException.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.resources9.fileupload.upload.repository.FileUploadRepository
import com.zaltelor.mobile.resources9.fileupload.upload.service.FileUploadService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FormsDomainMapperFactory(
    private val module: FormsModule,
    private val fileUploadRepositoryProvider: Provider<FileUploadRepository>
) : Factory<FileUploadService> {

    /**
     * The repository is fetched on every call and is not cached in this factory.
     */
    override fun get(): FileUploadService = provide(module, fileUploadRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: FormsModule,
            fileUploadRepositoryProvider: Provider<FileUploadRepository>
        ): FormsDomainMapperFactory = FormsDomainMapperFactory(module, fileUploadRepositoryProvider)

        // Usable without a factory instance when the repository is already at hand.
        fun provide(
            module: FormsModule,
            fileUploadRepository: FileUploadRepository
        ): FileUploadService = Preconditions.checkNotNull(
            module.provideFileUploadUseCase(fileUploadRepository),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}

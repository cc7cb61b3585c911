/*
 * Builds a FileUploadViewModel: get resolves a ResourceProvider and a CameraFileHandler from their
 * providers, and the static provide method hands them to FormsModule2 and rejects a null result.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel.FileUploadViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds the module and two providers; nothing is resolved until get is called.
 */
class FileUploadPresenterFactory(
    private val module: FormsModule2,
    private val resourceProvider: Provider<ResourceProvider>,
    private val cameraFileHandlerProvider: Provider<CameraFileHandler>
) : Factory<FileUploadViewModel> {
    /**
     * Providers are read in the order ResourceProvider, then CameraFileHandler, matching the
     * module method's parameter order.
     */
    override fun `get`(): FileUploadViewModel = provideFileUploadPresenter(
            module,
            resourceProvider.get(), cameraFileHandlerProvider.get()
        )

    public companion object {
        @JvmStatic
        public fun create(
            module: FormsModule2,
            resourceProvider: Provider<ResourceProvider>,
            cameraFileHandlerProvider: Provider<CameraFileHandler>
        ): FileUploadPresenterFactory = FileUploadPresenterFactory(module,
                resourceProvider, cameraFileHandlerProvider)

        // Returns whatever FileUploadViewModel the module builds, or throws NullPointerException
        // with the message if that is null.
        public fun provideFileUploadPresenter(
            module: FormsModule2,
            resourceProvider: ResourceProvider,
            cameraFileHandler: CameraFileHandler
        ): FileUploadViewModel = Preconditions.checkNotNull(module.provideFileUploadPresenter(resourceProvider,
                cameraFileHandler), "Cannot return null from a non-@Nullable @Provides method")
    }
}

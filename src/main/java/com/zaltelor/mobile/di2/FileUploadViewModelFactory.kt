/*
 * Builds a FileUploadPreviewViewModel from a CameraFileHandler, a ResourceProvider and a
 * CrashReporter: get resolves all three providers on each call, and the static provide method
 * passes them to FormsModule2 and rejects a null result.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel.FileUploadPreviewViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds only the module and three providers, so no dependency is resolved until get runs and
 * creating this factory is cheap.
 */
class FileUploadViewModelFactory(
    private val module: FormsModule2,
    private val cameraFileHandlerProvider: Provider<CameraFileHandler>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val devAnalyticsProvider: Provider<CrashReporter>
) : Factory<FileUploadPreviewViewModel> {
    /**
     * Arguments go in the order handler, resources, crash reporter, which is the parameter order
     * of provideFileUploadViewModel, and each call yields a new view model.
     */
    override fun `get`(): FileUploadPreviewViewModel = provideFileUploadViewModel(
            module,
            cameraFileHandlerProvider.get(), resourceProvider.get(), devAnalyticsProvider.get()
        )

    public companion object {
        @JvmStatic
        public fun create(
            module: FormsModule2,
            cameraFileHandlerProvider: Provider<CameraFileHandler>,
            resourceProvider: Provider<ResourceProvider>,
            devAnalyticsProvider: Provider<CrashReporter>
        ): FileUploadViewModelFactory = FileUploadViewModelFactory(module,
                cameraFileHandlerProvider, resourceProvider, devAnalyticsProvider)

        public fun provideFileUploadViewModel(
            module: FormsModule2,
            cameraFileHandler: CameraFileHandler,
            resourceProvider: ResourceProvider,
            devAnalytics: CrashReporter
        ): FileUploadPreviewViewModel = Preconditions.checkNotNull(module.provideFileUploadViewModel(cameraFileHandler,
                resourceProvider, devAnalytics), "Cannot return null from a non-@Nullable @Provides method")
    }
}

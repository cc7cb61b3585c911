/*
 * Wraps FormsModule2.provideCameraFileHandler as a Dagger Factory: get pulls a BuildInfoProvider
 * and a Context from their providers and passes them with the module to the static provide method,
 * which rejects a null result.
 */
package com.zaltelor.mobile.di2

import android.content.Context
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CameraFileHandlerFactory(
    private val module: FormsModule2,
    private val buildInfoProvider: Provider<BuildInfoProvider>,
    private val contextProvider: Provider<Context>
) : Factory<CameraFileHandler> {
    /**
     * Both providers are read on every call, so each get builds a new CameraFileHandler through
     * the module.
     */
    override fun `get`(): CameraFileHandler =
            provideCameraFileHandler(module, buildInfoProvider.get(), contextProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: FormsModule2,
            buildInfoProvider: Provider<BuildInfoProvider>,
            contextProvider: Provider<Context>
        ): CameraFileHandlerFactory = CameraFileHandlerFactory(module, buildInfoProvider, contextProvider)

        // Throws NullPointerException with the given message if the module returns null.
        @JvmStatic
        public fun provideCameraFileHandler(
            module: FormsModule2,
            buildInfoProvider: BuildInfoProvider,
            context: Context
        ): CameraFileHandler = Preconditions.checkNotNull(module.provideCameraFileHandler(buildInfoProvider, context), "Cannot return null from a non-@Nullable @Provides method")
    }
}

/*
 * Builds FileUploadValidationHandler instances for Dagger. It passes FormsModule2 a Context taken
 * from the injected provider and rejects a null result. The graph builds the factory through
 * create and then calls get once per request. The factory keeps no instance, so each get asks the
 * module again.
 */
package com.zaltelor.mobile.di2

import android.content.Context
import com.zaltelor.mobile.forms.domain.validation.FileUploadValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class FileUploadValidationHandlerFactory : Factory<FileUploadValidationHandler> {
  private val module: FormsModule2

  private val contextProvider: Provider<Context>

  public constructor(module: FormsModule2, contextProvider: Provider<Context>) {
    this.module = module
    this.contextProvider = contextProvider
  }

  override fun get(): FileUploadValidationHandler =
      provideFileUploadValidationHandler(module, contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(module: FormsModule2, contextProvider: Provider<Context>):
        FileUploadValidationHandlerFactory = FileUploadValidationHandlerFactory(module,
        contextProvider)

    // Throws NullPointerException with the message below if the module returns null.
    public fun provideFileUploadValidationHandler(module: FormsModule2, context: Context):
        FileUploadValidationHandler = Preconditions.checkNotNull(
        module.provideFileUploadValidationHandler(context),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}

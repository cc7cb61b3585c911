/*
 * Supplies FileUtils to Dagger. Each get reads a CrashReporter and a Context from their providers
 * at that moment and passes them to FormsModule2.provideFormsUiHelper. The graph builds the
 * factory through create. No result is kept between calls, so every get resolves both providers
 * and calls the module anew.
 */
package com.zaltelor.mobile.di2

import android.content.Context
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.forms.ui.FileUtils
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class FormViewFactory : Factory<FileUtils> {
  private val module: FormsModule2

  private val dataProvider: Provider<CrashReporter>

  private val contextProvider: Provider<Context>

  public constructor(
    module: FormsModule2,
    dataProvider: Provider<CrashReporter>,
    contextProvider: Provider<Context>
  ) {
    this.module = module
    this.dataProvider = dataProvider
    this.contextProvider = contextProvider
  }

  override fun get(): FileUtils = provideFormView(module, dataProvider.get(), contextProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: FormsModule2,
      dataProvider: Provider<CrashReporter>,
      contextProvider: Provider<Context>
    ): FormViewFactory = FormViewFactory(module, dataProvider, contextProvider)

    // Despite their names, both arguments here are resolved instances, not providers. A null from
    // the module becomes a NullPointerException.
    public fun provideFormView(
      module: FormsModule2,
      dataProvider: CrashReporter,
      contextProvider: Context
    ): FileUtils = Preconditions.checkNotNull(
        module.provideFormsUiHelper(dataProvider, contextProvider),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}

/*
 * Exposes ResolveDesignModule.provideDesign as a static call that needs the module, an Application
 * and a DesignConfig, and throws NullPointerException on a null result.
 */
package com.zaltelor.mobile.resolve.di3

import android.app.Application
import com.zaltelor.mobile.design.markdown.DesignConfig
import com.zaltelor.mobile.design.markdown.MarkdownParser
import dagger.internal.Factory
import dagger.internal.Preconditions

class ResolveDesignFactory : Factory<MarkdownParser> {
  /**
   * Holds no inputs, so get always throws UnsupportedOperationException; callers use provideDesign
   * instead.
   */
  override fun `get`(): MarkdownParser = throw UnsupportedOperationException("Cannot be created without parameters")

  companion object {
    @JvmStatic
    fun provideDesign(
      module: ResolveDesignModule,
      param0: Application,
      param1: DesignConfig
    ): MarkdownParser = Preconditions.checkNotNull(module.provideDesign(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}

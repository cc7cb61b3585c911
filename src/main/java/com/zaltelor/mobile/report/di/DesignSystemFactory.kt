/*
 * Static helper that calls DesignModule.provideDesignSystem with an Application and a
 * DesignConfig, returning the module's MarkdownParser and throwing, with a fixed message, if it is
 * null.
 */
package com.zaltelor.mobile.report.di

import android.app.Application
import com.zaltelor.mobile.design.markdown.DesignConfig
import com.zaltelor.mobile.design.markdown.MarkdownParser
import dagger.internal.Factory
import dagger.internal.Preconditions

abstract class DesignSystemFactory : Factory<MarkdownParser> {
  companion object {
    @JvmStatic
    fun provideDesignSystem(
      module: DesignModule,
      param0: Application,
      param1: DesignConfig
    ): MarkdownParser = Preconditions.checkNotNull(module.provideDesignSystem(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}

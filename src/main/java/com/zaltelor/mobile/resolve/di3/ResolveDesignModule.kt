/*
 * Builds the markdown design objects: a DefaultDesignConfig sized from a dimension resource, then
 * a DesignSystemImpl that takes that config.
 */
package com.zaltelor.mobile.resolve.di3

import android.app.Application
import com.zaltelor.mobile.design.markdown.DefaultDesignConfig
import com.zaltelor.mobile.design.markdown.DesignConfig
import com.zaltelor.mobile.design.markdown.DesignSystemImpl
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.resolve.R
import dagger.Module
import dagger.Provides

@Module
class ResolveDesignModule {
  /**
   * getDimensionPixelSize converts the dimension to whole pixels for the current screen density.
   */
  @Provides
  fun provideDesignConfig(app: Application): DesignConfig =
      DefaultDesignConfig(app.resources.getDimensionPixelSize(R.dimen.faq_bullet_size))

  @Provides
  fun provideDesign(app: Application, config: DesignConfig): MarkdownParser =
      DesignSystemImpl(app, config)
}

/*
 * Dagger module that binds DesignConfig to the DesignDefaults object, and MarkdownParser to a
 * DesignSystemImpl built from the Application and that config.
 */
package com.zaltelor.mobile.app.di

import android.app.Application
import com.zaltelor.mobile.design.markdown.DesignConfig
import com.zaltelor.mobile.design.markdown.DesignDefaults
import com.zaltelor.mobile.design.markdown.DesignSystemImpl
import com.zaltelor.mobile.design.markdown.MarkdownParser
import dagger.Module
import dagger.Provides

@Module
class DesignConfigModule {
    @Provides
    fun provideDesignConfig(): DesignConfig = DesignDefaults

    /**
     * No scope annotation is present, so each call builds a new DesignSystemImpl.
     */
    @Provides
    fun provideDesignSystem(app: Application, config: DesignConfig): MarkdownParser = DesignSystemImpl(app, config)
}

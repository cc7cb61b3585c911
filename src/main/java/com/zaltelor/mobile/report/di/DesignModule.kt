/*
 * Dagger module that supplies the design configuration and the markdown parser built on it.
 */
package com.zaltelor.mobile.report.di

import android.app.Application
import android.content.Context
import com.zaltelor.mobile.design.markdown.DesignConfig
import com.zaltelor.mobile.design.system.DesignConfigImpl
import com.zaltelor.mobile.design.markdown.DesignSystemImpl
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.report.R
import dagger.Module
import dagger.Provides

/**
 * The module that describes how to provide parts of the design system.
 */
@Module
class DesignModule {

    /**
     * The config is built from the midnight colour resource, read through the injected Context.
     */
    @Provides
    fun provideDesignConfig(context: Context): DesignConfig = DesignConfigImpl(
        context.getColor(R.color.midnight),
        context
    )

    /**
     * The DesignConfig argument comes from the graph, which this module fills through
     * provideDesignConfig.
     */
    @Provides
    fun provideDesignSystem(
        app: Application,
        config: DesignConfig
    ): MarkdownParser = DesignSystemImpl(app, config)
}

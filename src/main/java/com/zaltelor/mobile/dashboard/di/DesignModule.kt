/*
 * Supplies the markdown design objects: provideDesignConfig returns DesignDefaults whatever
 * application it gets, and provideDesign builds a new DesignSystemImpl from the application and
 * config each call.
 */
package com.zaltelor.mobile.dashboard.di

import android.app.Application
import com.zaltelor.mobile.design.markdown.DesignConfig
import com.zaltelor.mobile.design.markdown.DesignDefaults
import com.zaltelor.mobile.design.markdown.DesignSystemImpl
import com.zaltelor.mobile.design.markdown.MarkdownParser

class DesignModule {

    fun provideDesignConfig(app: Application) : DesignConfig = DesignDefaults

    fun provideDesign(app: Application, config: DesignConfig): MarkdownParser {
        return DesignSystemImpl(app, config)
    }
}

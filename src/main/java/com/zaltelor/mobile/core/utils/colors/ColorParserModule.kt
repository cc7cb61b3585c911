/*
 * Supplies the app's ColorParser as a DefaultColorParser given the CrashReporter. The binding is
 * unscoped, so each injection gets a new parser.
 */
package com.zaltelor.mobile.core.utils.colors

import com.zaltelor.mobile.analytics.CrashReporter
import dagger.Module
import dagger.Provides

/**
 * The ColorParser binding of forms/di/AppModule (which stays out of the build until its offers
 * navigation Account exists). Drop this module when AppModule joins the user's component.
 */
@Module
class ColorParserModule {

    @Provides
    fun provideColorParser(devAnalytics: CrashReporter): ColorParser = DefaultColorParser(devAnalytics)
}

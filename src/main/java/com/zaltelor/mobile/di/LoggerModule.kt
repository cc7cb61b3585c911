/*
 * Logger yields a new AppLogger per injection, while ErrorReporter reuses the Crashlytics
 * CrashReporter instance, which therefore must implement ErrorReporter.
 */
package com.zaltelor.mobile.di

import com.zaltelor.mobile.analytics.tracking.CrashReporter as CrashlyticsLogger
import com.zaltelor.mobile.logging2.AppLogger
import com.zaltelor.mobile.logging.ErrorReporter
import com.zaltelor.mobile.logging.Logger
import dagger.Module
import dagger.Provides

@Module
class LoggerModule {

    @Provides
    fun provideLogger(): Logger = AppLogger()

    @Provides
    fun provideLogSink(crashlyticsLogger: CrashlyticsLogger): ErrorReporter = crashlyticsLogger

}

/*
 * Dagger factory for the ErrorReporter binding, backed by a TrackingErrorReporter that is resolved
 * from its provider on each get() and passed to the static provide method.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.analytics.tracking.TrackingErrorReporter;
import com.zaltelor.mobile.logging.ErrorReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionServiceFactory implements Factory<ErrorReporter> {
    private final LoggerModule loggerModule;
    private final Provider<TrackingErrorReporter> crashReporter;

    public SessionServiceFactory(LoggerModule loggerModule, Provider<TrackingErrorReporter> crashReporter) {
        this.loggerModule = loggerModule;
        this.crashReporter = crashReporter;
    }

    @Override
    public ErrorReporter get() {
        return provideLogSink(loggerModule, crashReporter.get());
    }

    public static SessionServiceFactory create(LoggerModule loggerModule, Provider<TrackingErrorReporter> crashReporter) {
        return new SessionServiceFactory(loggerModule, crashReporter);
    }

    public static ErrorReporter provideLogSink(LoggerModule loggerModule, TrackingErrorReporter crashReporter) {
        // The module method is called with the reporter, but the ErrorReporter handed out is not
        // taken from its return value.
        loggerModule.provideLogSink(crashReporter);
        // The ErrorReporter returned is the same TrackingErrorReporter instance that was passed
        // in. The null check therefore applies to the provider's output rather than to anything
        // the module returns.
        return Preconditions.checkNotNull(crashReporter, "Cannot return null from a non-@Nullable @Provides method");
    }
}

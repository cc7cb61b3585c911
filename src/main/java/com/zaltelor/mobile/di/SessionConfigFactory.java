/*
 * Dagger factory for Logger, taken from LoggerModule.provideLogger() on every get(). The static
 * method lets the component obtain the Logger without a factory instance.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionConfigFactory implements Factory<Logger> {
    private final LoggerModule loggerModule;

    public SessionConfigFactory(LoggerModule loggerModule) {
        this.loggerModule = loggerModule;
    }

    @Override
    public Logger get() {
        return provideLogger(loggerModule);
    }

    public static SessionConfigFactory create(LoggerModule loggerModule) {
        return new SessionConfigFactory(loggerModule);
    }

    public static Logger provideLogger(LoggerModule loggerModule) {
        // Rejects a null Logger with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(loggerModule.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

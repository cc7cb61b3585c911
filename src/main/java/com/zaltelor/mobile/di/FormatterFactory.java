/*
 * Dagger factory for FeedbackCapturePageDeserializer, which NetworkModule builds from a
 * CrashReporter. The CrashReporter provider is stored at construction but resolved only inside
 * get(), so each get() asks it again. The result goes to the static provide method, which checks
 * the module's return for null.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.f.switchmaps.FeedbackCapturePageDeserializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FormatterFactory implements Factory<FeedbackCapturePageDeserializer> {
    private final NetworkModule networkModule;
    /**
     * Held as a Provider, so a CrashReporter is not obtained until get() runs.
     */
    private final Provider<CrashReporter> crashReporter;

    public FormatterFactory(NetworkModule networkModule, Provider<CrashReporter> crashReporter) {
        this.networkModule = networkModule;
        this.crashReporter = crashReporter;
    }

    @Override
    public FeedbackCapturePageDeserializer get() {
        return provideFeedbackCaptureDeserializer(networkModule, crashReporter.get());
    }

    public static FormatterFactory create(NetworkModule networkModule, Provider<CrashReporter> crashReporter) {
        return new FormatterFactory(networkModule, crashReporter);
    }

    public static FeedbackCapturePageDeserializer provideFeedbackCaptureDeserializer(NetworkModule networkModule, CrashReporter crashReporter) {
        return Preconditions.checkNotNull(networkModule.provideFeedbackCaptureDeserializer(crashReporter), "Cannot return null from a non-@Nullable @Provides method");
    }
}

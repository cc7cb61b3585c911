/*
 * Dagger factory for ComponentTypeDeserializer, made by
 * NetworkModule.provideReportContentComponentDeserializer from a CrashReporter. The CrashReporter
 * provider is resolved at every get(), and the static method checks the module's result for null
 * before returning it.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.analytics.CrashReporter;
import com.zaltelor.mobile.report.content.gson.ComponentTypeDeserializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportStatusFactory implements Factory<ComponentTypeDeserializer> {
    private final NetworkModule networkModule;
    /**
     * Taken as a Provider, so the reporter is obtained only when get() runs, once per call.
     */
    private final Provider<CrashReporter> crashReporter;

    public ReportStatusFactory(NetworkModule networkModule, Provider<CrashReporter> crashReporter) {
        this.networkModule = networkModule;
        this.crashReporter = crashReporter;
    }

    @Override
    public ComponentTypeDeserializer get() {
        return provideReportContentComponentDeserializer(networkModule, crashReporter.get());
    }

    public static ReportStatusFactory create(NetworkModule networkModule, Provider<CrashReporter> crashReporter) {
        return new ReportStatusFactory(networkModule, crashReporter);
    }

    public static ComponentTypeDeserializer provideReportContentComponentDeserializer(NetworkModule networkModule, CrashReporter crashReporter) {
        return Preconditions.checkNotNull(networkModule.provideReportContentComponentDeserializer(crashReporter), "Cannot return null from a non-@Nullable @Provides method");
    }
}

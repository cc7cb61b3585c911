/*
 * Dagger factory for the app's Gson, which NetworkModule builds from a ComponentTypeDeserializer
 * and a FeedbackCapturePageDeserializer. Both arrive as providers and are resolved inside get(),
 * left to right, before the module method runs. An exception while resolving the first therefore
 * stops before the second is requested. create() and the constructor take the same three arguments
 * in the same order.
 */
package com.zaltelor.mobile.di;

import com.zaltelor.mobile.f.switchmaps.FeedbackCapturePageDeserializer;
import com.zaltelor.mobile.report.content.gson.ComponentTypeDeserializer;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule networkModule;
    private final Provider<ComponentTypeDeserializer> componentTypeDeserializer;
    private final Provider<FeedbackCapturePageDeserializer> feedbackCapturePageDeserializer;

    public GsonFactory(NetworkModule networkModule, Provider<ComponentTypeDeserializer> componentTypeDeserializer, Provider<FeedbackCapturePageDeserializer> feedbackCapturePageDeserializer) {
        this.networkModule = networkModule;
        this.componentTypeDeserializer = componentTypeDeserializer;
        this.feedbackCapturePageDeserializer = feedbackCapturePageDeserializer;
    }

    @Override
    public Gson get() {
        // Each call resolves both providers again and calls provideGson again, because this class
        // keeps no cached Gson.
        return provideGson(networkModule, componentTypeDeserializer.get(), feedbackCapturePageDeserializer.get());
    }

    public static GsonFactory create(NetworkModule networkModule, Provider<ComponentTypeDeserializer> componentTypeDeserializer, Provider<FeedbackCapturePageDeserializer> feedbackCapturePageDeserializer) {
        return new GsonFactory(networkModule, componentTypeDeserializer, feedbackCapturePageDeserializer);
    }

    public static Gson provideGson(NetworkModule networkModule, ComponentTypeDeserializer componentTypeDeserializer, FeedbackCapturePageDeserializer feedbackCapturePageDeserializer) {
        // A null Gson from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(networkModule.provideGson(componentTypeDeserializer, feedbackCapturePageDeserializer), "Cannot return null from a non-@Nullable @Provides method");
    }
}

// Stand-in for Segment's Android analytics SDK: see ValueMap. Events are accepted and dropped;
// the anonymous id is a random one for this client, new again after reset().
package com.segment.analytics;

import android.content.Context;

import java.util.UUID;

public class Analytics {
    private AnalyticsContext analyticsContext = newContext();

    private static AnalyticsContext newContext() {
        Traits traits = new Traits();
        // Each new Analytics gets a fresh random id, while the library keeps its anonymous id
        // stored across launches.
        traits.putValue("anonymousId", UUID.randomUUID().toString());
        return new AnalyticsContext(traits);
    }

    public AnalyticsContext getAnalyticsContext() {
        return analyticsContext;
    }

    public void track(String event, Properties properties) {
    }

    public void screen(String name, Properties properties) {
    }

    public void identify(Traits traits) {
    }

    public void identify(String userId, Traits traits, Options options) {
    }

    public void reset() {
        analyticsContext = newContext();
    }

    public void flush() {
    }

    public static class Builder {
        public Builder(Context context, String writeKey) {
        }

        public Builder trackApplicationLifecycleEvents() {
            return this;
        }

        public Analytics build() {
            return new Analytics();
        }
    }
}

/*
 * Describes the build and package facts the app reads at runtime, plus the keys handed to outside
 * SDKs. Implementations supply the abstract getters. The default methods only forward to
 * getVersionName and getApplicationId, so each value needs to be filled in just once.
 */
package com.zaltelor.mobile.core.provider;

/**
 * Facts about the running build: version, application id, build type, default API environment and
 * the keys handed to outside SDKs.
 *
 * Written in Java so Kotlin callers can read the getters as properties (versionName, isProduction)
 * as well as call them. The short forms (versionName(), appId(), ...) are aliases of the getters.
 */
public interface BuildInfoProvider {

    /** The version name from the package info, e.g. "1.2.3"; empty when it cannot be read. */
    String getVersionName();

    /** The version code from the package info; 0 when it cannot be read. */
    int getVersionCode();

    /** The application id (package name) of the running app. */
    String getApplicationId();

    /** True for a debuggable build. */
    boolean isDebugBuild();

    /** True for a release (non-debuggable) build. */
    boolean isProduction();

    /** True when crash reports are to be collected. */
    boolean isCrashlyticsEnabled();

    /** The name of the API environment used when none has been chosen, see ApiEnvironment. */
    String getDefaultEnvironmentName();

    /** The host of the app's https deep links. */
    String deepLinkHost();

    /** Segment write key; empty when not configured. */
    String writeKey();

    /** AppsFlyer dev key; empty when not configured. */
    String getAppsFlyerKey();

    /** Blueshift keys for each market; empty when not configured. */
    String getGbBlueshiftKey();

    String getZaBlueshiftKey();

    String getAuBlueshiftKey();

    /** YouTube player API key; empty when not configured. */
    String youTubeApiKey();

    /**
     * The aliases only forward, so overriding one without its getter makes the two return
     * different values.
     */
    default String versionName() {
        return getVersionName();
    }

    default int versionCode() {
        return getVersionCode();
    }

    /** The version reported to analytics: the version name. */
    default String appVersion() {
        // Returns the version name, not the version code.
        return getVersionName();
    }

    default String packageName() {
        return getApplicationId();
    }

    default String appId() {
        return getApplicationId();
    }

    /**
     * A third alias of getApplicationId; all three return the same id.
     */
    default String getAppPackageId() {
        return getApplicationId();
    }
}

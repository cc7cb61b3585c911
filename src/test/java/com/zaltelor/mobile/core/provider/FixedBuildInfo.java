/*
 * Supplies a BuildInfoProvider whose answers are all constant except the default environment name,
 * which the constructor takes. IntentFactoryTest passes it to IntentFactory so the support email
 * body can be checked against the fixed version name and code. The debug flag reads true, and the
 * production and crash-reporting flags read false.
 */
package com.zaltelor.mobile.core.provider;

/** A build with a fixed version and default API environment, for tests. */
public class FixedBuildInfo implements BuildInfoProvider {

    /**
     * Returned as given by getDefaultEnvironmentName, with no check for null or blank.
     */
    private final String defaultEnvironmentName;

    public FixedBuildInfo(String defaultEnvironmentName) {
        this.defaultEnvironmentName = defaultEnvironmentName;
    }

    @Override public String getVersionName() { return "1.2.3"; }
    @Override public int getVersionCode() { return 42; }
    @Override public String getApplicationId() { return "com.zaltelor.mobile"; }
    @Override public boolean isDebugBuild() { return true; }
    @Override public boolean isProduction() { return false; }
    @Override public boolean isCrashlyticsEnabled() { return false; }
    @Override public String getDefaultEnvironmentName() { return defaultEnvironmentName; }
    @Override public String deepLinkHost() { return ""; }
    @Override public String writeKey() { return ""; }
    @Override public String getAppsFlyerKey() { return ""; }
    @Override public String getGbBlueshiftKey() { return ""; }
    @Override public String getZaBlueshiftKey() { return ""; }
    @Override public String getAuBlueshiftKey() { return ""; }
    @Override public String youTubeApiKey() { return ""; }
}

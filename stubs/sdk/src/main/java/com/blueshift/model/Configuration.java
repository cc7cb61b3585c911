// Stand-in for the Blueshift SDK (com.blueshift:android-sdk-v3), which no registry here serves.
// Only the members the app calls; the settings are not used, as there is no Blueshift service.
package com.blueshift.model;

public class Configuration {

    public void setAppIcon(int appIcon) {
    }

    public void setApiKey(String apiKey) {
    }
}

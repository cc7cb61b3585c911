/*
 * Robolectric tests of how ApiEnvironmentProvider reads the API environment preference and how
 * GlobalApiUrlProvider turns it into a base URL. Both are built for each test on the app's default
 * shared preferences. Each test writes the preference with store before it asks for the
 * environment or the URL.
 */
package com.zaltelor.mobile.core.csapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.zaltelor.mobile.core.provider.FixedBuildInfo;
import com.zaltelor.mobile.csapi.GlobalApiUrlProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pref_api_environment setting picks the API environment and so the host and scheme of the API URL. */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvironmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * FixedBuildInfo("STAGE") makes staging the build default, which is what an unset preference
     * falls back to.
     */
    private final ApiEnvironmentProvider environments =
            new ApiEnvironmentProvider(context, new FixedBuildInfo("STAGE"));
    private final GlobalApiUrlProvider urls = new GlobalApiUrlProvider(environments);

    private void store(String value) {
        // commit writes at once instead of later as apply does, so the next read in the same test
        // sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ApiEnvironmentProvider.API_ENVIRONMENT_KEY, value).commit();
    }

    @Test
    public void noSettingUsesTheBuildDefaultOverHttps() {
        assertEquals(ApiEnvironment.Staging.INSTANCE, environments.getApiEnvironment());
        assertEquals("https://global-stg.testhost.example/", urls.getUrl());
    }

    @Test
    public void aNamedEnvironmentUsesItsOwnHost() {
        store("PRODUCTION");
        assertEquals(ApiEnvironment.Production.INSTANCE, environments.getApiEnvironment());
        // Named environments have no local host; only local values produce one.
        assertNull(LocalApiHostKt.getLocalHost(environments.getApiEnvironment()));
        assertEquals("https://global.mainhost.example/", urls.getUrl());
    }

    @Test
    public void aLocalHostValueIsReachedOverPlainHttp() {
        store("127.0.0.1:8089");
        assertEquals("http://127.0.0.1:8089/", urls.getUrl());
        // The same host stored as a full http URL is reduced to host and port, so both forms give
        // the same base URL.
        store("http://127.0.0.1:8089/");
        assertEquals("127.0.0.1:8089", LocalApiHostKt.getLocalHost(environments.getApiEnvironment()));
        assertEquals("http://127.0.0.1:8089/", urls.getUrl());
    }

    @Test
    public void anyOtherValueNamesAnEphemeralEnvironment() {
        // Any value that is neither a named environment nor a local host becomes an Ephemeral
        // environment with that name, which the URL uses as a subdomain followed by /global/.
        store("feature-x");
        assertEquals(new ApiEnvironment.Ephemeral("feature-x"), environments.getApiEnvironment());
        assertEquals("https://feature-x.api.operations.ephemeral.devhost.example/global/", urls.getUrl());
    }
}

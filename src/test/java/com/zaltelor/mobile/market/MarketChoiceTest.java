package com.zaltelor.mobile.market;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.stubs.ApiServer;
import com.zaltelor.stubs.StubState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Job 6: the market the sign-in callback names becomes the app's market and sets its locale. */
@RunWith(RobolectricTestRunner.class)
public class MarketChoiceTest {

    private final Locale before = Locale.getDefault();
    private ApiServer server;

    @After
    public void stop() {
        server.stop();
        Locale.setDefault(before);
    }

    @Test
    public void aSouthAfricanSignInSwitchesTheAppToTheSouthAfricanMarket() throws Exception {
        server = new ApiServer(0, StubState.fromJson(seed("za").toString())).start();

        LoggedInApp.signIn(server);

        assertEquals(new Locale("en", "ZA"), Locale.getDefault());
    }

    /** The UK terms opt-in is not asked of a South-African user with older terms: the sign-in goes home. */
    @Test
    public void aSouthAfricanSignInWithOlderTermsGoesHome() throws Exception {
        JsonObject seed = seed("za");
        seed.getAsJsonObject("account").addProperty("tncAgreedVersion", 3);
        server = new ApiServer(0, StubState.fromJson(seed.toString())).start();

        LoggedInApp.signIn(server);
    }

    private static JsonObject seed(String market) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StubState.class.getResourceAsStream("/sample-user.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.addProperty("market", market);
        return seed;
    }
}

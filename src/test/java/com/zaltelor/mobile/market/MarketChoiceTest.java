/*
 * Signs in with OptInSteps seeds whose market is "za" and checks that the JVM's default Locale
 * becomes en_ZA. A second seed also gives the account an older terms version, and the sign-in must
 * still finish. The default Locale is shared by the whole process, so it is recorded when the test
 * instance is made and put back after each test along with stopping the server.
 */
package com.zaltelor.mobile.market;

import static org.junit.Assert.assertEquals;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.optin.OptInSteps;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Job 6: the market the sign-in callback names becomes the app's market and sets its locale. */
@RunWith(RobolectricTestRunner.class)
public class MarketChoiceTest {

    /**
     * Recorded before the test runs, so teardown can undo the locale switch the sign-in makes.
     */
    private final Locale before = Locale.getDefault();
    private ApiServer server;

    @After
    public void stop() {
        server.stop();
        Locale.setDefault(before);
    }

    @Test
    public void aSouthAfricanSignInSwitchesTheAppToTheSouthAfricanMarket() throws Exception {
        server = new ApiServer(0, OptInSteps.seed(seed -> seed.addProperty("market", "za"))).start();

        LoggedInApp.signIn(server);

        assertEquals(new Locale("en", "ZA"), Locale.getDefault());
    }

    /** The UK terms opt-in is not asked of a South-African user with older terms: the sign-in goes home. */
    @Test
    public void aSouthAfricanSignInWithOlderTermsGoesHome() throws Exception {
        server = new ApiServer(0, OptInSteps.seed(seed -> {
            seed.addProperty("market", "za");
            seed.getAsJsonObject("account").addProperty("tncAgreedVersion", 3);
        })).start();

        // No assertion follows: the test passes only if signIn completes without throwing.
        LoggedInApp.signIn(server);
    }
}

/*
 * Checks that the coaching entry in the resolve options list leads to the coaching hub. The test
 * logs in against a local ApiServer and sends the home's fragment container straight to the
 * options list, skipping the landing. It then taps the entry by its visible text and waits until
 * HubHomeFragment is on screen.
 */
package com.zaltelor.mobile.resolve;

import androidx.navigation.Navigation;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.hub.presentation.home.view.HubHomeFragment;
import com.zaltelor.mobile.optin.OptInSteps;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the resolve options' coaching option ("Go to Coaching") opens the coaching hub. */
@RunWith(RobolectricTestRunner.class)
public class ResolveCoachingOptionTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own started server,
     * and stopServer stops it afterwards.
     */
    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theCoachingOptionOpensCoaching() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        // Navigating by destination id skips the landing, so only the options screen's own
        // handling of the entry is exercised.
        Navigation.findNavController(home, R.id.fragment_container).navigate(R.id.navigation_resolve_options_list);

        OptInSteps.tap(home, "Go to Coaching");

        // The test passes only if the hub fragment shows; the wait itself fails the test
        // otherwise.
        LoggedInApp.awaitShown(home, HubHomeFragment.class);
    }
}

/*
 * Logs in from the app's start through LoggedInApp and checks that the home hosts a resumed
 * DashboardFragment whose main donut opens on its first page. A second test marks the dashboard
 * endpoint as down before the home opens, then brings it back and uses the error view's retry. A
 * new ApiServer is started before each test and stopped after it.
 */
package com.zaltelor.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.dashboard.presentation.view.DashboardFragment;
import com.zaltelor.mobile.design.dashboard.donut.CompoundDonut;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1 of the home: logging in from the app's start lands on the home showing the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void logInLandsOnTheHomeShowingTheDashboard() throws Exception {
        HomeActivity activity = LoggedInApp.logIn(server);

        assertTrue("the home shows the dashboard", awaitDashboard(activity));
        // The main donut opens on its first page, the pager's position 1 (a copy of the last page pads position 0).
        assertEquals(1, ((CompoundDonut) LoggedInApp.awaitView(activity, R.id.primaryDonut)).getDonut().getCurrentItem());
    }

    /** A dashboard that fails to load shows the error view; its retry loads the donuts. */
    @Test
    public void aFailedDashboardShowsTheErrorWhoseRetryLoadsIt() throws Exception {
        // signIn returns the home's Intent without opening it, so the endpoint can be marked down
        // before the home's first dashboard request; openHome then starts the home.
        Intent home = LoggedInApp.signIn(server);
        server.state().setDown("mob/v2/mobile/dashboard", true);
        HomeActivity activity = LoggedInApp.openHome(home);

        View retry = LoggedInApp.awaitView(activity, R.id.genericErrorTryAgain);
        // Brought back up before the click, so the retried request succeeds and the donut view
        // appears.
        server.state().setDown("mob/v2/mobile/dashboard", false);
        retry.performClick();

        LoggedInApp.awaitView(activity, R.id.primaryDonut);
    }

    /**
     * Polls up to 100 passes of idle plus 50 ms. DashboardFragment is a child of the fragment in
     * fragment_container, so it is looked for in that fragment's child manager. It counts only
     * when resumed with a view. Returns false instead of throwing, so the caller's assertion gives
     * the message.
     */
    private static boolean awaitDashboard(HomeActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (host != null) {
                for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                    if (shown instanceof DashboardFragment && shown.isResumed() && shown.getView() != null) {
                        return true;
                    }
                }
            }
            Thread.sleep(50);
        }
        return false;
    }
}

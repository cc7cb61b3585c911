/*
 * Robolectric check of the coaching hub against an ApiServer started for each test. After
 * LoggedInApp logs in, the hub is opened by navigation. The test waits for course and category
 * texts from the server, then taps a category and waits for its contents.
 */
package com.zaltelor.mobile.coaching;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: browse the coaching hub. From the app's start, logged in: the hub lists the courses and
 * the categories from the server; a category opens its own list of courses.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingHubTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void hubListsCoursesAndOpensACategory() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        CoachingScreens.openHub(home);
        // openHub has already waited for one course; this waits for a second one in the same list.
        CoachingScreens.await(home, "Reduce your debt");

        // The category is tapped by its text; click climbs to the row that handles the tap.
        CoachingScreens.click(home, "Get on top of what you owe");

        // Both texts are awaited on home, so the category's list opens within the home activity
        // and not in a new one.
        CoachingScreens.await(home, "Debt");
        CoachingScreens.await(home, "A plan to pay down balances");
    }
}

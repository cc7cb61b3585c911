package com.zaltelor.mobile.coaching;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.coaching.presentation.plan.view.PlanFragment;
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.PlanViewModel;
import com.zaltelor.mobile.core.observe.Resource;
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
        CoachingScreens.await(home, "Reduce your debt");

        CoachingScreens.click(home, "Get on top of what you owe");

        CoachingScreens.await(home, "Debt");
        CoachingScreens.await(home, "A plan to pay down balances");
    }

    /** A course's plan whose course list fails to load moves its header to the error state. */
    @Test
    public void aPlanWhoseCoursesFailToLoadPostsTheError() throws Exception {
        server.state().setDown("mob/v1/coaching/courses", true);
        HomeActivity home = LoggedInApp.logIn(server);
        CoachingScreens.openHub(home);
        FragmentActivity plan = (FragmentActivity) CoachingScreens.openPlan(home, "Reduce your debt");

        PlanFragment fragment = LoggedInApp.awaitShown(plan, PlanFragment.class);
        LiveData<?> header = new ViewModelProvider(fragment).get(PlanViewModel.class).getPlanViewData();
        LoggedInApp.awaitThat(() -> header.getValue() instanceof Resource.Error ? header.getValue() : null,
            "the plan's header got no error state");
    }
}

package com.zaltelor.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.core.observe.Resource;
import com.zaltelor.mobile.dashboard.donut.DashboardViewModel;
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
        Intent home = LoggedInApp.signIn(server);
        server.state().setDown("mob/v2/mobile/dashboard", true);
        HomeActivity activity = LoggedInApp.openHome(home);

        View retry = LoggedInApp.awaitView(activity, R.id.genericErrorTryAgain);
        server.state().setDown("mob/v2/mobile/dashboard", false);
        retry.performClick();

        LoggedInApp.awaitView(activity, R.id.primaryDonut);
    }

    /**
     * A dashboard the app can't read shows the error; its retry, given the same dashboard, fails
     * on it the same way instead of on a result the first try never made.
     */
    @Test
    public void anUnreadableDashboardFailsTheSameOnRetry() throws Exception {
        Intent home = LoggedInApp.signIn(server);
        // The user has a file, so a dashboard without their credit report info can't be read.
        server.state().removeDashboardFields("creditReportInfo");
        HomeActivity activity = LoggedInApp.openHome(home);

        View retry = LoggedInApp.awaitView(activity, R.id.genericErrorTryAgain);
        LiveData<?> viewData = new ViewModelProvider(activity).get(DashboardViewModel.class).getViewData();
        Resource.Error<?> failed = (Resource.Error<?>) viewData.getValue();
        retry.performClick();
        for (int i = 0; i < 100 && viewData.getValue() == failed; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue("the retry showed " + viewData.getValue(), viewData.getValue() instanceof Resource.Error);
        assertEquals(failed.getThrowable().toString(), ((Resource.Error<?>) viewData.getValue()).getThrowable().toString());
        assertTrue(retry.isShown());
    }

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

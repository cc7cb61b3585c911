/*
 * Checks the parts of HomeActivity around its content after a login through LoggedInApp with the
 * default seed. These are the navigation bar's titles and score, two back presses leading to
 * MainActivity, the background image chosen by HomeViewModel, and the terms notification whose
 * acceptance raises the account's agreed version on the server. A new ApiServer is started before
 * each test and stopped after it. Each check polls the main looper up to 100 times with 50 ms
 * sleeps, because bar items, view data and server updates arrive after login.
 */
package com.zaltelor.mobile.home;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.core.observe.Resource;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.home.presentation.view.state.HomeViewData;
import com.zaltelor.mobile.home.viewmodel.HomeViewModel;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 1 of the home: its bar, back presses, seasonal background and terms notification. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    private ApiServer server;

    @Before
    public void start() {
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theBarHoldsTheSessionsMenuWithTheUsersScore() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        ViewGroup bar = (ViewGroup) LoggedInApp.awaitView(home, R.id.navigation);
        // The bar is filled only after its items arrive, so this waits for any child; if none
        // arrive, the titles list stays empty and the next assertion shows that.
        for (int i = 0; i < 100 && bar.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) bar.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        assertEquals(Arrays.asList("Home", "Report", "Offers", "Timeline", "Help"), titles);
        // The score is shown only on the first item, the "Home" one, and comes from the seed's
        // data.
        assertEquals("512", ((TextView) bar.getChildAt(0).findViewById(R.id.scoreText)).getText().toString());
    }

    @Test
    public void twoBackPressesEndTheSession() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        // The presses are sent only after the dashboard is shown, so both reach a settled home.
        awaitShown(home, com.zaltelor.mobile.dashboard.presentation.view.DashboardFragment.class);

        // One press and one looper pass must leave the home running.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("one press keeps the home", !home.isFinishing());
        home.onBackPressed();

        // The second press starts the next activity, which Robolectric records but does not
        // launch; its component must be MainActivity.
        Intent next = LoggedInApp.awaitStarted("the session did not end");
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theBackgroundIsTheThemeImageOfTheUsersScoreBand() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        // ViewModelProvider on the activity returns the same HomeViewModel the home uses, so its
        // view data is the home's own.
        HomeViewModel viewModel = new ViewModelProvider(home).get(HomeViewModel.class);
        String image = null;
        for (int i = 0; i < 100 && image == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<HomeViewData> data = viewModel.getViewData().getValue();
            // Only Resource.Data carries HomeViewData; any other state leaves image null, so
            // polling goes on.
            if (data instanceof Resource.Data) {
                image = ((Resource.Data<HomeViewData>) data).getData().getBackgroundImage().getImagePath();
            }
            Thread.sleep(50);
        }
        // The seed's dashboard has score band 3, gamma.
        assertEquals("https://images.creditapp.example/theme/gamma.png", image);
        // The stand-in's image host can't be reached: the failed load leaves the view as it was
        // (no image) instead of setting a drawable without a bitmap.
        assertNull(((ImageView) home.findViewById(R.id.backgroundImageView)).getDrawable());
    }

    @Test
    public void olderTermsShowTheNotificationAndAcceptingSyncsTheProfile() throws Exception {
        // The account's agreed terms version is set to 6 before login. The terms notification is
        // then shown, and accepting it is expected to raise the stored value to 7.
        JsonObject older = new JsonObject();
        older.addProperty("tncAgreedVersion", 6);
        server.state().patchAccount(older);
        HomeActivity home = LoggedInApp.logIn(server);

        LoggedInApp.awaitView(home, R.id.context_notification_primary_action_button).performClick();

        // Polls the server's account state, not the UI, since the acceptance is checked as the
        // profile sync reaching the server.
        for (int i = 0; i < 100 && server.state().account().get("tncAgreedVersion").getAsInt() != 7; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(7, server.state().account().get("tncAgreedVersion").getAsInt());
    }
}

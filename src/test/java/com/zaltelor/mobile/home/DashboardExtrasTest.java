/*
 * Logs in from the app's start through LoggedInApp.logIn against an ApiServer and checks the
 * dashboard's extras: closing the universal banner, dismissing first-time-experience cards, the
 * no-file walkthrough ending on account details, and the notification bell opening its hub. Some
 * tests seed the server so that the user is also in a given segment, built by serverForUserIn.
 * Results arrive after clicks, so the tests advance Robolectric's main looper with idle and poll
 * for up to 100 passes before asserting. Robolectric does not launch activities or deliver their
 * results, so the walkthrough test builds the started activity and hands its result back by hand.
 */
package com.zaltelor.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment;
import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.notification_hub.feature.view.NotificationHubButton;
import com.zaltelor.mobile.notification_hub.feature.view.NotificationHubFragment;
import com.zaltelor.mobile.core.provider.PreferencesHolder;
import com.zaltelor.mobile.universalnotifier.usecase.PreferencesDismissedBannerStore;
import com.zaltelor.stubs.ApiServer;
import com.zaltelor.stubs.StubState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The dashboard's universal banner and first-time experience, logged in from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DashboardExtrasTest {

    private ApiServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aClosedBannerStaysClosed() throws Exception {
        server = new ApiServer(0).start();
        HomeActivity home = LoggedInApp.logIn(server);
        TextView title = (TextView) LoggedInApp.awaitView(home, R.id.bannerTitle);
        assertEquals("Check your report", title.getText().toString());

        home.findViewById(R.id.bannerCloseButton).performClick();
        // Five passes of about 50 ms each give the close time to hide the banner before isShown is
        // read.
        idle(5);
        assertFalse(home.findViewById(R.id.bannerTitle).isShown());

        // The dismissal is kept in the user's preferences, so the banner is not shown again.
        assertTrue(new PreferencesDismissedBannerStore(
                new PreferencesHolder(RuntimeEnvironment.getApplication()).getUserPreferences())
                .isDismissed("banner-1"));
    }

    @Test
    public void firstTimeExperienceCardsCanBeDismissed() throws Exception {
        // The extra segment puts the user where the dashboard offers first-time-experience cards;
        // the seed used here yields two of them.
        server = serverForUserIn("test-android-dashboard-first-time-experience-v1:variation_1");
        HomeActivity home = LoggedInApp.logIn(server);

        RecyclerView cards = (RecyclerView) LoggedInApp.awaitView(home, R.id.recyclerView);
        idle(5);
        assertEquals(2, cards.getAdapter().getItemCount());

        cards.getChildAt(0).findViewById(R.id.dismissCard).performClick();
        // Polls up to 100 single passes until the list drops to one card, so a slow removal does
        // not fail the count below.
        for (int i = 0; i < 100 && cards.getAdapter().getItemCount() != 1; i++) {
            idle(1);
        }
        assertEquals(1, cards.getAdapter().getItemCount());
        // Dismissing the card at index 0 stores "DISMISSED" under ftexp_insights_card in
        // FirstTimeExperiencePreferences, so the first card is the insights card.
        assertEquals("DISMISSED", RuntimeEnvironment.getApplication()
                .getSharedPreferences("FirstTimeExperiencePreferences", Context.MODE_PRIVATE)
                .getString("ftexp_insights_card", null));

        // With both dismissed, the sheet shows its empty state instead of the subtitle and list.
        cards.getChildAt(0).findViewById(R.id.dismissCard).performClick();
        for (int i = 0; i < 100 && cards.getAdapter().getItemCount() != 0; i++) {
            idle(1);
        }
        // More passes after the list empties, so the sheet can switch to its empty-state views
        // before they are checked.
        idle(5);
        View sheet = home.findViewById(R.id.firstTimeExperienceContainer);
        TextView emptyTitle = sheet.findViewById(R.id.emptyTitle);
        TextView emptyDescription = sheet.findViewById(R.id.emptyDescription);
        assertTrue(emptyTitle.isShown() && emptyTitle.getText().length() > 0);
        assertTrue(emptyDescription.isShown() && emptyDescription.getText().length() > 0);
        assertFalse(sheet.findViewById(R.id.subtitle).isShown());
        assertFalse(cards.isShown());
    }

    @Test
    public void theNoFileWalkthroughsCheckDetailsOpensThePersonalDetails() throws Exception {
        server = serverForUserIn("test-android-dashboard-first-time-experience-v1:variation_1");
        HomeActivity home = LoggedInApp.logIn(server);

        LoggedInApp.awaitView(home, R.id.donutFtwPimple).performClick();
        // The tap only records an Intent; LoggedInApp.start builds the walkthrough activity from
        // it, so the test can drive its steps.
        Intent walkthrough = LoggedInApp.awaitStarted("the walkthrough did not open");
        NoFileFtwActivity ftw = (NoFileFtwActivity) LoggedInApp.start(NoFileFtwActivity.class, walkthrough);
        // Welcome, "do you have credit?", "what can I do", then "check details": each step's
        // primary button, once the step has shown it.
        String previous = null;
        // Four steps, each clicked on its primary button.
        for (int i = 0; i < 4; i++) {
            TextView button = null;
            // A button counts only once it is shown and its text differs from the last one
            // clicked, so the outgoing step's button is not clicked twice. If none turns up within
            // 100 passes, button stays null and the next line throws.
            for (int j = 0; j < 100 && button == null; j++) {
                idle(1);
                Fragment step = ftw.getSupportFragmentManager().findFragmentById(R.id.ftwContainer);
                TextView shown = step == null || step.getView() == null ? null : step.getView().findViewById(R.id.ftwPrimaryButton);
                button = shown != null && shown.isShown() && !shown.getText().toString().equals(previous) ? shown : null;
            }
            previous = button.getText().toString();
            button.performClick();
        }
        // The walkthrough closes once its reveal has played backwards.
        for (int i = 0; i < 100 && !ftw.isFinishing(); i++) {
            // idleFor moves the looper's clock ahead by 100 ms at a time, so timed work such as
            // the reversed reveal can run; plain idle only runs tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the walkthrough did not finish", ftw.isFinishing());

        // The walkthrough's result code and data are passed back to the home, as its
        // onActivityResult would receive them; this is what leads the home to show
        // AccountDetailsFragment.
        shadowOf(home).receiveResult(walkthrough, shadowOf(ftw).getResultCode(), shadowOf(ftw).getResultIntent());
        LoggedInApp.awaitShown(home, AccountDetailsFragment.class);
    }

    @Test
    public void theBellOpensTheNotificationHub() throws Exception {
        // Being in this segment gives the user the notification hub and its bell.
        server = serverForUserIn("test-in-app-notifications-v1:test");
        HomeActivity home = LoggedInApp.logIn(server);

        NotificationHubButton bell = (NotificationHubButton) LoggedInApp.awaitView(home, R.id.notificationHubButton);
        idle(5);
        // Checked after a few passes, once the bell has bound the seed's notifications and shows
        // its dot for a new one.
        assertTrue("a notification is new", bell.getDotVisible());
        bell.performClick();

        LoggedInApp.awaitShown(home, NotificationHubFragment.class);
        RecyclerView list = (RecyclerView) LoggedInApp.awaitView(home, R.id.notificationsRecyclerView);
        // Waits until at least two rows are laid out, since the list fills after the hub fragment
        // appears.
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            idle(1);
        }
        assertEquals(2, list.getChildCount());
        assertEquals("Your report has been updated",
                ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /** A stand-in server whose user is, besides the sample user's segments, in the given one. */
    private static ApiServer serverForUserIn(String segment) throws Exception {
        // Reads StubState.DEFAULT_SEED as UTF-8 JSON and appends the segment to
        // sessionConfig.segments, keeping the segments already there. try-with-resources closes
        // the reader even if parsing fails.
        JsonObject seed;
        try (Reader in = new InputStreamReader(StubState.class.getResourceAsStream(StubState.DEFAULT_SEED),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        seed.getAsJsonObject("sessionConfig").getAsJsonArray("segments").add(segment);
        // Builds the server's state from the edited seed rather than the default one.
        return new ApiServer(0, StubState.fromJson(seed.toString())).start();
    }

    /**
     * Each pass runs the main looper's due tasks and then sleeps 50 ms of real time, so work on
     * other threads has time to post its results before the next pass.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}

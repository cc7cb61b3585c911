/*
 * Robolectric tests for the account hub, plus the row helpers the other account tests share.
 * openHub, awaitRows, findRow, clickRow and shows all work on a screen's RecyclerView. Rows are
 * found by scrolling each adapter position into view and matching a TextView's exact text, since
 * off-screen rows have no view. The second test replaces AppUpdateManagerFactory with a shadow
 * returning Play's FakeAppUpdateManager and seeds a newer latest version on the server, so both
 * the version check and Play report an update.
 */
package com.zaltelor.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.main.presentation.view.MainAccountFragment;
import com.zaltelor.mobile.account.main.presentation.view.SecuritySectionFragment;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.optin.OptInSteps;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

/**
 * The account hub, from the app's start: logged in, the hub loads the profile from the stand-in
 * server (GET mob/v1/profile), shows the user's name and birth date, and its log-out row ends the
 * session and returns to the logged-out landing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountHubTest {

    @Test
    public void hubShowsTheProfileAndItsLogOutRowReturnsToTheLanding() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            HomeActivity home = LoggedInApp.logIn(server);
            View hub = openHub(home);

            assertEquals("Hi, Ada", this.<TextView>find(hub, R.id.accountName).getText().toString());
            assertEquals("12 April 1990", this.<TextView>find(hub, R.id.accountBirthDate).getText().toString());

            // The Log out row must end in MainActivity being started; only the intent is checked
            // and the landing is not built.
            clickRow(this.<RecyclerView>find(hub, R.id.recyclerView), "Log out");
            Intent next = LoggedInApp.awaitStarted("log out opened nothing");
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /**
     * The version check finds a newer version and Play offers it: the hub's update row starts
     * Play's update flow. The help row opens the market's help portal.
     */
    @Test
    @Config(shadows = PlayWithAnUpdate.class)
    public void theUpdateRowStartsPlaysUpdateAndHelpOpensTheHelpPortal() throws Exception {
        // OptInSteps.seed edits the server's seed JSON: versionSupport.android.latestVersion is
        // set to 6.5.0, above the 6.4.0 the About test reads as the app's version.
        ApiServer server = new ApiServer(0, OptInSteps.seed(seed -> seed.getAsJsonObject("versionSupport")
                .getAsJsonObject("android").addProperty("latestVersion", "6.5.0"))).start();
        try {
            // Must be set before logIn, because the shadowed create returns whatever play holds
            // when it is called; until then that is null.
            PlayWithAnUpdate.play = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
            // Reports an immediate update as available, so the update row can start the immediate
            // flow.
            PlayWithAnUpdate.play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
            HomeActivity home = LoggedInApp.logIn(server);
            clickRow(openHub(home).findViewById(R.id.recyclerView), "Security");
            LoggedInApp.awaitShown(home, SecuritySectionFragment.class);
            // Play may answer after the hub's first load; the hub loads again when the user comes back.
            home.onBackPressed();
            // After going back, the hub's screen is awaited again and its list is looked up
            // afresh.
            RecyclerView rows = LoggedInApp.awaitShown(home, MainAccountFragment.class).requireView().findViewById(R.id.recyclerView);
            // Polls until the list has an adapter and a row titled Update available; each poll
            // scrolls through every position.
            LoggedInApp.awaitThat(() -> rows.getAdapter() == null ? null : findRow(rows, "Update available"), "no update row");

            clickRow(rows, "Update available");
            // FakeAppUpdateManager records that the immediate flow was started instead of showing
            // store screens.
            assertTrue(PlayWithAnUpdate.play.isImmediateFlowVisible());
            clickRow(rows, "Help");
            // Help starts an intent whose data string must be exactly the help portal's address.
            assertEquals("https://help.creditapp.example/", LoggedInApp.awaitStarted("Help opened nothing").getDataString());
        } finally {
            server.stop();
        }
    }

    /** Play's own fake update manager in place of the store, which the host does not have. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayWithAnUpdate {
        /**
         * Static so the static create can reach it; each test sets it before the app asks for a
         * manager.
         */
        static FakeAppUpdateManager play;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Returns the same manager to every caller while this shadow is configured; the
            // context is not used.
            return play;
        }
    }

    /** Taps the dashboard's account button and waits for the hub to show the profile. */
    static View openHub(HomeActivity home) throws InterruptedException {
        // The account button appears only once the dashboard shows it, so awaitView polls for it
        // before the click.
        LoggedInApp.awaitView(home, R.id.accountButton).performClick();
        return LoggedInApp.awaitThat(() -> {
            View hub = home.findViewById(R.id.myAccountContainer);
            TextView name = hub == null ? null : hub.findViewById(R.id.accountName);
            // A non-empty name is taken as the sign that the profile has been shown; an empty text
            // keeps the poll going.
            return name != null && name.getText().length() > 0 ? hub : null;
        }, "the account hub showed no profile");
    }

    /** Runs the main looper until the list in the shown screen has rows, then taps the row with the title. */
    static void clickRowWhenShown(Fragment screen, String title) throws InterruptedException {
        clickRow(awaitRows(screen), title);
    }

    /** Runs the main looper until the list in the shown screen has rows. */
    static RecyclerView awaitRows(Fragment screen) throws InterruptedException {
        // The list view is looked up once and its adapter may be set later, so the wait needs both
        // a non-null adapter and at least one item.
        RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
        return LoggedInApp.awaitThat(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null,
                "the list showed no rows");
    }

    /** Scrolls the list to the row showing the title and taps it. */
    static void clickRow(RecyclerView list, String title) {
        View row = findRow(list, title);
        if (row == null) {
            throw new AssertionError("no row shows " + title);
        }
        // performClick runs the row's click listener directly, without a touch event.
        row.performClick();
    }

    /** Scrolls the list to the row showing the title; null when no row shows it. */
    static View findRow(RecyclerView list, String title) {
        // Each position is scrolled to and 20 ms of looper time runs so the RecyclerView lays out
        // that row; findViewHolderForAdapterPosition returns null for rows that are not laid out.
        // The list stays scrolled where the match was found, or at the last row if none matched.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && shows(holder.itemView, title)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Depth-first: true if the view or any descendant is a TextView whose whole text equals the
     * target; unlike LoggedInApp.findText, visibility is not checked and nothing is trimmed.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The result type is taken from the caller; assertNotNull fails the test when the id is not in
     * root's tree.
     */
    private <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        assertNotNull(view);
        return view;
    }
}

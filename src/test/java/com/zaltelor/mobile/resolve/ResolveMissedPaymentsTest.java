/*
 * Covers the missed payments journey from the resolve landing: the preview list and view-all,
 * marking payments resolved, the diagnosis questions leading to the options, the options layout,
 * the partner referral and the help pages. Every test logs in against a fresh local ApiServer and
 * drives the home's NavController directly. The private helpers all poll the home window's decor
 * view through LoggedInApp.awaitThat until a view appears, so asynchronous loading never needs
 * fixed sleeps. await finds by text, shown by id when visible, and enabled additionally needs the
 * view to be enabled.
 */
package com.zaltelor.mobile.resolve;

import static com.zaltelor.mobile.LoggedInApp.findText;
import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Resolving missed payments from the app's start, logged in against the stand-in server (seed
 * resolve.json: three accounts with missed payments, the options, the diagnosis questions).
 */
@RunWith(RobolectricTestRunner.class)
public class ResolveMissedPaymentsTest {

    private ApiServer server;
    private HomeActivity home;
    /**
     * Kept so each test can jump to the landing or options destinations without tapping through
     * the home.
     */
    private NavController navController;

    @Before
    public void logIn() throws Exception {
        server = new ApiServer(0).start();
        home = LoggedInApp.logIn(server);
        navController = Navigation.findNavController(home, R.id.fragment_container);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theLandingShowsTwoMissedPaymentsAndViewAllListsEveryOne() throws Exception {
        navController.navigate(R.id.navigation_resolve_landing_page);
        // With three accounts seeded, the landing previews two of them, so the counter reads 2 of
        // 3 and the list holds exactly two children.
        await("Showing 2 of 3");
        assertEquals(2, this.<LinearLayout>shown(R.id.missedPaymentsList).getChildCount());

        // View all expands the same list in place: the counter becomes 3 of 3 and the LinearLayout
        // holds three children.
        root().findViewById(R.id.viewAllCta).performClick();

        await("Showing 3 of 3");
        assertEquals(3, this.<LinearLayout>shown(R.id.missedPaymentsList).getChildCount());
        // The third account's name appears only after the expansion, which shows the extra row is
        // real content and not a blank child.
        await("Callwave");
    }

    @Test
    public void markingThemResolvedEmptiesTheListSoResolveThenShowsNoMissedPayments() throws Exception {
        navController.navigate(R.id.navigation_resolve_landing_page);
        await("Showing 2 of 3");
        // The secondary call to action marks every missed payment as resolved on the server, which
        // is what the later visit relies on.
        root().findViewById(R.id.secondaryCta).performClick();

        await("Thanks Ada, we've marked your missed payments as resolved");

        // Navigating to the landing again makes it reload, so the empty-state greeting proves the
        // server now reports no missed payments.
        navController.navigate(R.id.navigation_resolve_landing_page);
        await("Good news Ada, you have no missed payments");
    }

    @Test
    public void helpMeResolveThisAsksTheReasonsAndTheKindOfHelpThenShowsTheOptions() throws Exception {
        navController.navigate(R.id.navigation_resolve_landing_page);
        await("Showing 2 of 3");
        // The primary call to action opens the diagnosis: first the reasons question, then the
        // kind of help question.
        root().findViewById(R.id.primaryCta).performClick();

        await("My income went down").performClick();
        // Continue only becomes enabled once an answer is picked, so the wait also checks the
        // validation on the reasons step.
        awaitThat(() -> enabled(R.id.submitButton), "a reason did not enable Continue").performClick();

        await("Online, in my own time").performClick();
        awaitThat(() -> enabled(R.id.submitButton), "a kind of help did not enable Continue").performClick();

        // After both answers the options screen shows, with the charity option among them.
        await("Take action now");
        await("StepChange");
    }

    @Test
    public void theOptionsListTheRecommendedOneFirstThenTheOthers() throws Exception {
        navController.navigate(R.id.navigation_resolve_options_list);

        await("Take action now");
        // The recommended option sits alone in the primary root; the remaining three options fill
        // the secondary root, one child each.
        ViewGroup primary = shown(R.id.primaryOptionsRoot);
        assertTrue(findText(primary, "Lenders") != null);
        ViewGroup others = shown(R.id.secondaryOptionsRoot);
        assertEquals(3, others.getChildCount());
        assertTrue(findText(others, "Tully") != null);
    }

    @Test
    public void thePartnerReferralRegistersTheUserAndOpensThePartnersSite() throws Exception {
        navController.navigate(R.id.navigation_resolve_options_list);
        await("Tully");
        // The other options' buttons carry their option's id.
        root().findViewWithTag("tully").performClick();

        // The referral screen opens first; its website button starts the registration before
        // anything is opened.
        shown(R.id.referralWebsiteCta).performClick();

        // The partner's page for this user comes from the registration (POST tully-registration),
        // after the interstitial has shown for its few seconds.
        Intent site = awaitThat(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                "the referral opened no site");
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // The URL is passed as the assertion message, so a failure shows which address was opened.
        assertTrue(site.getDataString(), site.getDataString().startsWith("https://www.debtpartner.example/register?ref="));
    }

    @Test
    public void theHelpPagesOpenOverTheLandingAndLeadToTheHelpCentre() throws Exception {
        navController.navigate(R.id.navigation_resolve_landing_page);
        await("Showing 2 of 3");
        // HelpView hands its click listener to its background.
        root().findViewById(R.id.helpButton).findViewById(R.id.help_background).performClick();
        // The FAQ entry leads to a help centre section, while something-not-right leads to a
        // single article; the path segment tells them apart.
        assertTrue(openedFromHelpPage("the FAQ").contains("/sections/"));

        root().findViewById(R.id.somethingIsNotRightCta).performClick();
        assertTrue(openedFromHelpPage("something not right").contains("/articles/"));
    }

    /** Builds the help page the home started (ModalActivity), presses its button, returns the page it opened. */
    private static String openedFromHelpPage(String page) throws InterruptedException {
        // The home starts the help page as an intent only; building ModalActivity from it is what
        // puts its views on screen.
        Activity help = LoggedInApp.start(ModalActivity.class, LoggedInApp.awaitStarted("no " + page + " page"));
        LoggedInApp.awaitView(help, R.id.visitFaq).performClick();
        // Returns the data string of whatever the help page's button started, for the caller to
        // check.
        return LoggedInApp.awaitStarted(page + " opened nothing").getDataString();
    }

    private View enabled(int id) {
        View view = root().findViewById(id);
        // Returns null until the view exists, is shown and is enabled, which is the shape
        // awaitThat polls on.
        return view != null && view.isShown() && view.isEnabled() ? view : null;
    }

    private View root() {
        // The decor view is searched so that views from every fragment in the window are found,
        // not only the current one.
        return home.getWindow().getDecorView();
    }

    private <T extends View> T shown(int id) throws InterruptedException {
        // Polls until a view with the id is attached and visible; a view that is present but
        // hidden keeps the wait going.
        return awaitThat(() -> {
            T view = root().findViewById(id);
            return view != null && view.isShown() ? view : null;
        }, "nothing shown with id " + id);
    }

    private TextView await(String text) throws InterruptedException {
        // Returns the TextView showing the text, so callers can click it directly.
        return awaitThat(() -> findText(root(), text), "nothing shows \"" + text + "\"");
    }
}

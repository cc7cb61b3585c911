package com.zaltelor.mobile.openbanking;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.open_banking.accounts.ManageBankAccountsFragment;
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.OpenBankingInsightsDashboardFragment;
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.findoutmore.FindOutMoreFragment;
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens.RiskyTransactionsInfoFragment;
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.LenderViewFeedbackFragment;
import com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.info_screen.HowItsCalculatedFragment;
import com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view.SafetyBufferDetailsFragment;
import com.zaltelor.stubs.ApiServer;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The open banking insights from the app's start, logged in against the stand-in server (whose
 * sample user has Northwind Bank linked and the insights of open-banking.json).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenBankingInsightsTest {

    private ApiServer server;
    /** The home the dashboard link was opened from, and the modal it opened the dashboard in. */
    private FragmentActivity home;
    private Intent modalIntent;

    @Before
    public void start() {
        server = new ApiServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Job 4: the /open-banking-dashboard link opens the insights (the home hosts the open banking
     * graph's screens in a modal), read from the server; a section's info icon opens its info
     * screen.
     */
    @Test
    public void theDashboardLinkShowsTheInsightsSections() throws Exception {
        FragmentActivity home = openDashboard();
        OpenBankingInsightsDashboardFragment dashboard = awaitShown(home, OpenBankingInsightsDashboardFragment.class);
        assertNotNull(OpenBankingTest.awaitText(dashboard, "Your debt is 18% of your income"));
        assertNotNull(OpenBankingTest.awaitText(dashboard, "You could get by for 12 days without income"));
        assertNotNull(OpenBankingTest.awaitText(dashboard, "Returned direct debits"));

        View risky = dashboard.requireView().findViewById(R.id.riskyTransactionsSectionView);
        risky.findViewById(R.id.headerCell).findViewById(R.id.icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RiskyTransactionsInfoFragment info = awaitShown(home, RiskyTransactionsInfoFragment.class);
        assertNotNull(OpenBankingTest.awaitText(info, "Risky transactions"));
    }

    /**
     * Job 4: the affordability bars share one scale, the largest amount of the three months: with
     * the stand-in months that is October's money-out of 2550, so October's (middle) bar is full.
     */
    @Test
    public void theAffordabilityBarsScaleToTheLargestAmount() throws Exception {
        OpenBankingInsightsDashboardFragment dashboard = awaitShown(openDashboard(), OpenBankingInsightsDashboardFragment.class);
        OpenBankingTest.awaitText(dashboard, "Your debt is 18% of your income");

        ProgressBar october = dashboard.requireView().findViewById(R.id.secondMonthProgressBar);
        assertEquals(2550, october.getMax());
        assertEquals(2550, october.getProgress());
    }

    /**
     * Job 4: a month with money going out and none coming in is overspent by all that went out:
     * with nothing in for October, its 2550 out is the overspend the affordability title names.
     */
    @Test
    public void aMonthWithNothingComingInReadsAsOverspent() throws Exception {
        server.state().patchOpenBankingDashboard(JsonParser.parseString("{\"affordabilitySection\": {\"monthsData\": ["
                + "{\"name\": \"September\", \"moneyIn\": 2400, \"moneyOut\": 2100},"
                + "{\"name\": \"October\", \"moneyIn\": 0, \"moneyOut\": 2550},"
                + "{\"name\": \"November\", \"moneyIn\": 2450, \"moneyOut\": 1980}]}}").getAsJsonObject());
        OpenBankingInsightsDashboardFragment dashboard = awaitShown(openDashboard(), OpenBankingInsightsDashboardFragment.class);
        assertNotNull(OpenBankingTest.awaitText(dashboard, "You spent \u00a32,550 more than came in"));
    }

    /**
     * Job 7: the dashboard's feedback cell (shown in a debuggable build with its static feature flag
     * on) opens the lender-view feedback; an answer enables submit, and submit clears the answers
     * kept so far, so a chip checked and unchecked afterwards leaves nothing to submit.
     */
    @Test
    public void submittingTheLenderViewFeedbackClearsItsAnswers() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("pref_static_feature_flags", Collections.singleton("FEEDBACK_OB_DASHBOARD"))
                .commit();
        FragmentActivity modal = openDashboard();
        awaitShown(modal, OpenBankingInsightsDashboardFragment.class);
        LoggedInApp.awaitView(modal, R.id.feedbackButton).performClick();

        LenderViewFeedbackFragment feedback = awaitShown(modal, LenderViewFeedbackFragment.class);
        View submit = feedback.requireView().findViewById(R.id.submitFeedback);
        feedback.requireView().findViewById(R.id.usefulnessYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("an answer enables submit", submit.isEnabled());

        submit.performClick();
        View chip = feedback.requireView().findViewById(R.id.chipAffordability);
        chip.performClick();
        chip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the answers were not cleared", submit.isEnabled());
    }

    /**
     * Job 5: the safety buffer's CTA opens its details (12 days of cash) and their "How it's
     * calculated" page; turning unused credit on counts the combined 32 days (29 to go to the
     * third bracket, picked), and the dashboard, back again, reads the toggle kept in the user's
     * preferences.
     */
    @Test
    public void theSafetyBufferDetailsKeepTheUnusedCreditToggle() throws Exception {
        FragmentActivity modal = openDashboard();
        OpenBankingInsightsDashboardFragment dashboard = awaitShown(modal, OpenBankingInsightsDashboardFragment.class);
        OpenBankingTest.awaitText(dashboard, "You could get by for 12 days without income");
        dashboard.requireView().findViewById(R.id.safetyBufferCta).performClick();

        SafetyBufferDetailsFragment details = awaitShown(modal, SafetyBufferDetailsFragment.class);
        OpenBankingTest.awaitText(details, "12 days");
        details.requireView().findViewById(R.id.howItsCalculatedCta).performClick();
        HowItsCalculatedFragment howItsCalculated = awaitShown(modal, HowItsCalculatedFragment.class);
        assertNotNull(OpenBankingTest.awaitText(howItsCalculated, "How it's calculated"));

        howItsCalculated.requireView().findViewById(R.id.closeBtn).performClick();
        details = awaitShown(modal, SafetyBufferDetailsFragment.class);
        ((CompoundButton) details.requireView().findViewById(R.id.unusedCreditSwitch)).setChecked(true);
        OpenBankingTest.awaitText(details, "32 days");
        details.requireView().findViewById(R.id.thirdBracketSection).performClick();
        OpenBankingTest.awaitText(details, "29 days to go");
        Toolbar toolbar = details.requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        dashboard = awaitShown(modal, OpenBankingInsightsDashboardFragment.class);
        assertNotNull(OpenBankingTest.awaitText(dashboard, "You could get by for 32 days without income"));
    }

    /**
     * Job 6: a linked bank whose authorisation is due (Northwind Bank's) puts the reconnect banner
     * on the dashboard; its find out more opens FindOutMore, whose button closes the modal with
     * the bank accounts link, which the home opens with the dashboard as where to come back to.
     */
    @Test
    public void anExpiringBanksFindOutMoreOpensTheBankAccounts() throws Exception {
        FragmentActivity modal = openDashboard();
        OpenBankingInsightsDashboardFragment dashboard = awaitShown(modal, OpenBankingInsightsDashboardFragment.class);
        OpenBankingTest.awaitText(dashboard, "Your connection to Northwind Bank expires in 6 days.");
        dashboard.requireView().findViewById(R.id.reAuthFindOutMoreCta).performClick();

        FindOutMoreFragment findOutMore = awaitShown(modal, FindOutMoreFragment.class);
        OpenBankingTest.awaitText(findOutMore, "Find out more");
        findOutMore.requireView().findViewById(R.id.reAuthenticateCta).performClick();
        for (int i = 0; i < 100 && !modal.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(home).receiveResult(modalIntent, shadowOf(modal).getResultCode(), shadowOf(modal).getResultIntent());
        ManageBankAccountsFragment accounts = awaitShown(home, ManageBankAccountsFragment.class);
        assertEquals("redirectPath=/open-banking-dashboard",
                accounts.requireArguments().getString("sourceDestination"));
    }

    /** The banner's own reconnect button hands the bank accounts link back from the modal too. */
    @Test
    public void theReconnectBannerOpensTheBankAccounts() throws Exception {
        FragmentActivity modal = openDashboard();
        OpenBankingInsightsDashboardFragment dashboard = awaitShown(modal, OpenBankingInsightsDashboardFragment.class);
        OpenBankingTest.awaitText(dashboard, "Your connection to Northwind Bank expires in 6 days.");
        dashboard.requireView().findViewById(R.id.reAuthenticateCta).performClick();
        for (int i = 0; i < 100 && !modal.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(home).receiveResult(modalIntent, shadowOf(modal).getResultCode(), shadowOf(modal).getResultIntent());
        awaitShown(home, ManageBankAccountsFragment.class);
    }

    /** Logs in and opens the dashboard link, which the home opens in a modal. */
    private FragmentActivity openDashboard() throws Exception {
        LoggedInApp.logIn(server);
        home = LoggedInApp.followLink("https://link.example/open-banking-dashboard");
        Intent modal = LoggedInApp.awaitStarted("the dashboard link opened nothing");
        while (!ModalActivity.class.getName().equals(modal.getComponent().getClassName())) {
            modal = LoggedInApp.awaitStarted("the dashboard link opened nothing");
        }
        modalIntent = modal;
        return (FragmentActivity) LoggedInApp.start(ModalActivity.class, modal);
    }
}

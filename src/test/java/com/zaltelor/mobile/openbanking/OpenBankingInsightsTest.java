package com.zaltelor.mobile.openbanking;

import static com.zaltelor.mobile.LoggedInApp.awaitShown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.OpenBankingInsightsDashboardFragment;
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens.RiskyTransactionsInfoFragment;
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.LenderViewFeedbackFragment;
import com.zaltelor.stubs.ApiServer;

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
     * Job 7: the dashboard's feedback cell (its static feature flag on) opens the lender-view
     * feedback; an answer enables submit, and submit clears the answers kept so far, so a chip
     * checked and unchecked afterwards leaves nothing to submit.
     */
    @Test
    public void submittingTheLenderViewFeedbackClearsItsAnswers() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("pref_static_feature_flags", Collections.singleton("FEEDBACK_OB_DASHBOARD"))
                .commit();
        FragmentActivity modal = openDashboard();
        OpenBankingInsightsDashboardFragment dashboard = awaitShown(modal, OpenBankingInsightsDashboardFragment.class);
        OpenBankingTest.awaitText(dashboard, "Returned direct debits");
        dashboard.requireView().findViewById(R.id.feedbackButton).performClick();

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

    /** Logs in and opens the dashboard link, which the home opens in a modal. */
    private FragmentActivity openDashboard() throws Exception {
        LoggedInApp.logIn(server);
        OpenBankingTest.followLink("https://link.example/open-banking-dashboard");
        Intent modal = LoggedInApp.awaitStarted("the dashboard link opened nothing");
        while (!ModalActivity.class.getName().equals(modal.getComponent().getClassName())) {
            modal = LoggedInApp.awaitStarted("the dashboard link opened nothing");
        }
        return (FragmentActivity) LoggedInApp.start(ModalActivity.class, modal);
    }
}

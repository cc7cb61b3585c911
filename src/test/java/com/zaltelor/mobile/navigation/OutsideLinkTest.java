package com.zaltelor.mobile.navigation;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment;
import com.zaltelor.mobile.activities.IntentForwardingActivity;
import com.zaltelor.mobile.forms.ui.FormsFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.hub.presentation.home.view.HubHomeFragment;
import com.zaltelor.mobile.report.account.presentation.list.view.ReportAccountsFragment;
import com.zaltelor.mobile.timeline.presentation.TimelineFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4 of the home: a link opened outside the app goes through IntentForwardingActivity and the
 * splash to the home, whose navigator opens it; here the account hub, which opens its personal details.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideLinkTest {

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
    public void anOutsideLinkToPersonalDetailsOpensTheAccountHubThere() throws Exception {
        LoggedInApp.logIn(server);

        HomeActivity home = LoggedInApp.followLink("https://link.example/my-account/personal-details");

        // The account hub opens the section the link names.
        LoggedInApp.awaitShown(home, AccountDetailsFragment.class);
    }

    @Test
    public void anOutsideLinkToCoachingOpensTheCoachingHub() throws Exception {
        LoggedInApp.logIn(server);

        LoggedInApp.awaitShown(LoggedInApp.followLink("https://link.example/coaching"), HubHomeFragment.class);
    }

    @Test
    public void anOutsideLinkToTheTimelineOpensIt() throws Exception {
        LoggedInApp.logIn(server);

        LoggedInApp.awaitShown(LoggedInApp.followLink("https://link.example/timeline"), TimelineFragment.class);
    }

    @Test
    public void anOutsideLinkToTheReportAccountsOpensTheAccountsList() throws Exception {
        LoggedInApp.logIn(server);

        LoggedInApp.awaitShown(LoggedInApp.followLink("https://link.example/report/accounts"), ReportAccountsFragment.class);
    }

    /** A link to the web-app menu item ("Help", /help) loads its page from the web app, as the bar's item does. */
    @Test
    public void anOutsideLinkToTheWebAppItemLoadsItsPage() throws Exception {
        LoggedInApp.logIn(server);

        WebView web = (WebView) LoggedInApp.awaitView(LoggedInApp.followLink("https://link.example/help"), R.id.webView);

        Uri page = Uri.parse(LoggedInApp.awaitThat(() -> shadowOf(web).getLastLoadedUrl(), "the page loaded nothing"));
        assertNotNull("the page is on the web app's host, not a bare path: " + page, page.getHost());
    }

    /** A results link whose number filter is not a number leaves that filter out and opens the vertical's form. */
    @Test
    public void aResultsLinkWithANumberFilterThatIsNotANumberOpensTheVerticalsForm() throws Exception {
        LoggedInApp.logIn(server);

        HomeActivity home = LoggedInApp.followLink("https://link.example/offers/loans/results?filter-n%5Bamount%5D=lots");

        LoggedInApp.awaitShown(home, FormsFragment.class);
    }

    /** A Branch link is resolved to the link it stands for, whose screen then opens. */
    @Test
    public void aBranchLinkOpensTheScreenOfItsCanonicalLink() throws Exception {
        LoggedInApp.logIn(server);

        HomeActivity home = LoggedInApp.followLink("https://link.example/a1b2?%24canonical_url="
                + Uri.encode("https://link.example/my-account/personal-details"));

        LoggedInApp.awaitShown(home, AccountDetailsFragment.class);
    }
}

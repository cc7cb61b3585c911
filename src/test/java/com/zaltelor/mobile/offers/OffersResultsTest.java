package com.zaltelor.mobile.offers;

import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.forms.FormSubmitTest;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.results.presentation.view.OffersResultsFragment;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: a vertical's results, reached by submitting its form, list the offers most likely to be
 * approved first; choosing "Lowest APR" in the sort asks the server again and lists the cheapest
 * first; the filter page's pre-approved toggle counts and then leaves only the pre-approved offer.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersResultsTest {

    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void theResultsListTheOffersSortByLowestAprAndFilterToPreApproved() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        FormSubmitTest.submitCarLoanForm(home);
        View results = awaitThat(() -> OffersScreens.shownFragment(home) instanceof OffersResultsFragment
                && firstOffer(home) != null ? OffersScreens.shownFragment(home).requireView() : null,
                "the car loan results never showed");
        assertTrue(firstOffer(home).startsWith("Motorway Car Loan"));

        results.findViewById(R.id.sortView).performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = sort.getListView();
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);

        awaitThat(() -> firstOffer(home) != null && firstOffer(home).startsWith("Junction Car Finance") ? true : null,
                "sorting by lowest APR never listed the cheapest first");

        results.findViewById(R.id.toolbarFilterIcon).performClick();
        Switch preApprovedOnly = awaitThat(() -> results.findViewById(R.id.filterToggle) != null
                && results.findViewById(R.id.filterToggle).isShown() ? results.findViewById(R.id.filterToggle) : null,
                "the filter page never showed its pre-approved toggle");
        preApprovedOnly.performClick();
        TextView count = results.findViewById(R.id.resultCount);
        awaitThat(() -> "1 result".contentEquals(count.getText()) ? true : null, "the filter page never counted 1 result");
        results.findViewById(R.id.ctaHolder).performClick();

        awaitThat(() -> firstOffer(home) != null && firstOffer(home).startsWith("Motorway Car Loan") ? true : null,
                "the pre-approved filter never left only the pre-approved offer");
    }

    /** The title line (name and headline rate) of the first offer row the results list shows, or null. */
    private static String firstOffer(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.componentsList);
        if (list == null || !list.isShown()) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.offersResultsItemTitle);
            if (title != null) {
                return String.valueOf(title.getText());
            }
        }
        return null;
    }
}

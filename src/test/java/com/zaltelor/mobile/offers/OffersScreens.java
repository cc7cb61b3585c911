/*
 * Drives the offers screens of the running app for the offers tests. Every helper polls through
 * LoggedInApp.awaitThat with a supplier that returns null to keep waiting and a result once its
 * condition holds, plus the message to fail with if it never does. openOffers builds on tapOffers
 * and shownFragment, and click builds on await, which scrolls the visible lists while the wanted
 * text is missing. The class keeps no state, so callers pass the activity each time.
 */
package com.zaltelor.mobile.offers;

import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static com.zaltelor.mobile.LoggedInApp.findContaining;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.offers.onboarding.presentation.view.OffersOnboardingFragment;
import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductPickerFragment;

/** Finding what the offers screens show, for the offers tests. */
final class OffersScreens {

    private OffersScreens() {
    }

    /**
     * Opens the offers from the logged-in home by tapping the bottom bar's "Offers" item, closing
     * the onboarding carousel the picker shows first to a user who has not seen it. The carousel
     * comes with the picker's categories, so the picker counts once its list shows.
     */
    static void openOffers(HomeActivity home) throws InterruptedException {
        tapOffers(home);
        // Each poll either dismisses the onboarding carousel and returns null so polling goes on
        // until the picker replaces it, or returns the picker once its list is VISIBLE.
        awaitThat(() -> {
            Fragment shown = shownFragment(home);
            // The isResumed check means the dismiss click is only sent to a carousel in its
            // resumed state; on polls where it is starting or leaving, nothing is clicked.
            if (shown instanceof OffersOnboardingFragment && shown.isResumed()) {
                shown.requireView().findViewById(R.id.dismissButton).performClick();
                return null;
            }
            return shown instanceof ProductPickerFragment && shown.requireView()
                    .findViewById(R.id.productPickerRecyclerView).getVisibility() == View.VISIBLE ? shown : null;
        }, "the offers picker never showed");
    }

    /** The fragment the home's nav host shows, or null. */
    static Fragment shownFragment(HomeActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The nav host's child manager tracks the current destination as its primary navigation
        // fragment; null is returned before the host is attached.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the bottom bar's "Offers" item. */
    static void tapOffers(HomeActivity home) throws InterruptedException {
        View bar = LoggedInApp.awaitView(home, R.id.navigation);
        View item = awaitThat(() -> findContaining(bar, "Offers"), "the bottom bar shows no \"Offers\"");
        // The match is usually the label inside the clickable item, so parents are climbed until
        // one has a click listener; if none has one, the climb stops at the root and that view is
        // clicked.
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /**
     * Runs the main looper (and its timers) until a view under the activity shows {@code text},
     * scrolling the shown lists down as a person would to find it.
     */
    static TextView await(Activity activity, String text) throws InterruptedException {
        return awaitThat(() -> {
            View root = activity.getWindow().getDecorView();
            TextView found = findContaining(root, text);
            // Lists are scrolled only on a miss, so a found view is not scrolled away; each miss
            // moves every visible list before the next poll.
            if (found == null) {
                scrollLists(root);
            }
            return found;
        }, "nothing shows \"" + text + "\"");
    }

    private static void scrollLists(View view) {
        // Hidden subtrees are skipped, so lists that are not shown stay where they are.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            // Half the height keeps some earlier rows on screen, so a row is not jumped past
            // between polls; lists nested inside a RecyclerView are not visited.
            view.scrollBy(0, view.getHeight() / 2);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrollLists(group.getChildAt(i));
            }
        }
    }

    /** Clicks the list row (or button) that shows {@code text}. */
    static void click(Activity activity, String text) throws InterruptedException {
        View view = await(activity, text);
        // Same climb as in tapOffers: a row's text view usually has no listener, but the row or
        // button around it does.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}

/*
 * Static helpers shared by the coaching tests that find views by their text and click them, built
 * on LoggedInApp's awaitThat and findContaining. openHub and openPlan use await and click to reach
 * a course's plan. The plan opens as a new ModalActivity, which the caller then drives itself.
 */
package com.zaltelor.mobile.coaching;

import static com.zaltelor.mobile.LoggedInApp.awaitThat;
import static com.zaltelor.mobile.LoggedInApp.findContaining;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.ModalActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;

/** Finding what the coaching screens show, for the coaching tests. */
final class CoachingScreens {

    private CoachingScreens() {
    }

    /** Opens the coaching hub from the logged-in home, as its bottom bar item does. */
    static NavController openHub(HomeActivity home) throws InterruptedException {
        // The nav controller hosted in the home's fragment_container; navigating it directly skips
        // tapping the bottom bar.
        NavController navController = Navigation.findNavController(home, R.id.fragment_container);
        navController.navigate(R.id.navigation_coaching_hub);
        // Waiting for a known course title makes sure the hub has loaded before the caller acts on
        // it.
        await(home, "Build your credit");
        return navController;
    }

    /** Taps the hub's course showing {@code title}: its plan opens in a modal screen, which is returned. */
    static Activity openPlan(HomeActivity home, String title) throws InterruptedException {
        click(home, title);
        // The tap only asks for a new activity. It is started here from the intent that the tap
        // produced, since Robolectric records started activities without launching them.
        Intent plan = LoggedInApp.awaitStarted("the course did not open its plan");
        return LoggedInApp.start(ModalActivity.class, plan);
    }

    /** Runs the main looper (and its timers) until a view under the activity shows {@code text}. */
    static TextView await(Activity activity, String text) throws InterruptedException {
        // The search starts at the window's decor view, so it covers every fragment shown in the
        // activity.
        return awaitThat(() -> findContaining(activity.getWindow().getDecorView(), text), "nothing shows \"" + text + "\"");
    }

    /** Clicks the list row (or button) that shows {@code text}. */
    static void click(Activity activity, String text) throws InterruptedException {
        View view = await(activity, text);
        // The text usually sits in a child of a row, and the row holds the click listener. The
        // loop climbs parents until one has a listener or there is no parent view left.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}

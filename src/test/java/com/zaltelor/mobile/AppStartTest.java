/*
 * Checks under Robolectric that a cold start goes from the launcher's splash to MainActivity and
 * shows its landing. startToLanding drives both activities: before each build, showOnTop makes the
 * shadow ActivityManager report that activity as the top of the task, and awaitNextStartedActivity
 * polls the main looper until the splash, deciding on a background thread, starts the next
 * activity. The helpers are public and static so other tests reuse them.
 */
package com.zaltelor.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.fragments.HomeFragment;
import com.zaltelor.mobile.splash.presentation.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startWithNoStoredSessionReachesTheLoggedOutLanding() throws InterruptedException {
        MainActivity main = startToLanding();
        boolean landingShown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Passes if any fragment is a visible HomeFragment; |= keeps a match once one is
            // found.
            landingShown |= fragment instanceof HomeFragment && fragment.isVisible();
        }
        assertTrue("the landing shows the home pager", landingShown);
    }

    /** Swiping the landing to its third page slides its sample report cards in. */
    @Test
    public void theLandingsThirdPageSlidesItsSampleCardsIn() throws InterruptedException {
        MainActivity main = startToLanding();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idling runs the posted page change, which starts the slide animation.
        shadowOf(Looper.getMainLooper()).idle();

        // A card that has an animation set counts as sliding in.
        assertNotNull("the first card slides in", main.findViewById(R.id.barclaycard_card).getAnimation());
    }

    /** Starts the app from its launcher intent and returns the logged-out landing it reaches. */
    private static MainActivity startToLanding() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the launcher activity changes, since the rest assumes the splash.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        showOnTop(launch.getComponent());
        // setup creates, starts, resumes and shows the activity, which sets off the splash's
        // decision.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = awaitNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        showOnTop(next.getComponent());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The device reports the activity being started as the top of the app's task. */
    public static void showOnTop(ComponentName activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** The splash decides on a background thread and posts its answer to the main thread. */
    public static Intent awaitNextStartedActivity() throws InterruptedException {
        // Up to 100 tries 50 ms apart, about five seconds, before failing.
        for (int i = 0; i < 100; i++) {
            // Idles first so work posted from the background thread runs before the check.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the splash started no activity");
    }
}

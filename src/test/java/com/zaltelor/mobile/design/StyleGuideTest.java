/*
 * Drives the app from its launcher entry to the style guide under Robolectric. SplashActivity
 * starts with the launch intent and hands off to MainActivity, whose visible HomeFragment puts a
 * debug menu on the toolbar; picking the style guide item starts StyleGuideActivity. AppStartTest
 * supplies showOnTop, called before each activity is built, and awaitNextStartedActivity, which
 * reads the splash's hand-off. assertShown then checks, for each navigation destination, that the
 * nav host's primary fragment is the expected page class and that one of its views is on screen.
 * The debuggable flag is set first so it is in place before any activity starts.
 */
package com.zaltelor.mobile.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zaltelor.mobile.App;
import com.zaltelor.mobile.AppStartTest;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.design.styleguide.activity.StyleGuideActivity;
import com.zaltelor.mobile.design.styleguide.fragments.StyleGuideButtonsFragment;
import com.zaltelor.mobile.design.styleguide.fragments.StyleGuideTypographyFragment;
import com.zaltelor.mobile.fragments.HomeFragment;
import com.zaltelor.mobile.splash.presentation.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class StyleGuideTest {

    @Test
    public void debugMenuOnTheLandingOpensTheStyleGuide() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        // The landing offers its menu only in debuggable builds (BuildInfoProvider.isDebugBuild
        // reads this flag); the test installs the app as a debug build would be.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;

        // Its component goes to showOnTop, and the intent itself becomes the splash activity's
        // starting intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppStartTest.showOnTop(launch.getComponent());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = AppStartTest.awaitNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        AppStartTest.showOnTop(next.getComponent());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // More than one HomeFragment may be attached. Only a visible one counts, and the loop
        // keeps the last visible match.
        HomeFragment landing = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment && fragment.isVisible()) {
                landing = (HomeFragment) fragment;
            }
        }
        assertNotNull("the landing is shown", landing);
        assertTrue("the landing offers its debug menu", landing.hasOptionsMenu());

        // Runs pending main-looper tasks so the options menu is inflated onto the toolbar before
        // it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = main.findViewById(R.id.action_toolbar);
        MenuItem styleGuide = toolbar.getMenu().findItem(R.id.menu_action_style_guide);
        assertNotNull("the debug menu lists the style guide", styleGuide);
        // performIdentifierAction dispatches the item as a tap would and returns true only when
        // the item was found and handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_action_style_guide, 0));

        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the application's shadow and the activity is built by hand next.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("picking the item starts an activity", started);
        assertEquals(StyleGuideActivity.class.getName(), started.getComponent().getClassName());

        AppStartTest.showOnTop(started.getComponent());
        StyleGuideActivity styleGuideActivity =
                Robolectric.buildActivity(StyleGuideActivity.class, started).setup().get();
        NavController navController =
                Navigation.findNavController(styleGuideActivity, R.id.nav_host_fragment);

        // Right after setup the current destination is the typography page, the one the graph
        // opens on.
        assertEquals(R.id.nav_style_guide_typography, navController.getCurrentDestination().getId());
        assertShown(styleGuideActivity, StyleGuideTypographyFragment.class, R.id.typographyHeading1);

        navController.navigate(R.id.nav_style_guide_buttons);
        // The navigation's fragment change runs on the main looper, so the looper is drained
        // before the new page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_style_guide_buttons, navController.getCurrentDestination().getId());
        assertShown(styleGuideActivity, StyleGuideButtonsFragment.class, R.id.primaryButton);
    }

    /** The drawer destination's fragment is the nav host's current page and shows the view. */
    private static void assertShown(StyleGuideActivity activity,
            Class<? extends Fragment> page, int viewId) {
        Fragment navHost = activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The nav host marks the page it shows as its primary navigation fragment, which is how
        // the current page is found without tags.
        Fragment current = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("the nav host shows a page", current);
        assertEquals(page, current.getClass());
        View component = activity.findViewById(viewId);
        assertNotNull("the page holds its component", component);
        // isShown needs the view and every ancestor to be visible and attached to a window, so a
        // view left on a hidden page fails here.
        assertTrue("the component is shown", component.isShown());
    }
}

/*
 * Exercises InAppReviewManagerImpl directly over the Robolectric application's preferences.
 * setRemindAfter records a login time, isEnabled and shouldRemind read the rule, clear and
 * setEnabled record the user's answers. The last test wraps the same store in PlayReviewLauncher
 * with Play's FakeReviewManager and a callback that fails on any error, and counts launches of the
 * flow.
 */
package com.zaltelor.mobile.apprate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.play.core.review.testing.FakeReviewManager;
import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.core.provider.PreferencesHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * When the app asks for a review (in_app_review_* user preferences): after two logins within 30
 * days, until the user answered yes or no; "later" starts the count again; asking clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewRulesTest {

    /**
     * One day in milliseconds, used to place logins inside or outside the 30-day window.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /**
     * A field, so each test method gets a new reader; Robolectric gives each test a fresh
     * application, so no login history carries over.
     */
    private final InAppReviewManagerImpl store =
            new InAppReviewManagerImpl(new PreferencesHolder(RuntimeEnvironment.getApplication()));

    @Test
    public void asksAfterTwoLoginsWithinThirtyDays() {
        long now = System.currentTimeMillis();
        store.setRemindAfter(now - 40 * DAY);
        // Logins 40 days and 3 days ago leave one inside the 30-day window. The login at now below
        // makes two (3 days ago and now), which enables the question.
        store.setRemindAfter(now - 3 * DAY);
        assertFalse("one login in the last 30 days", store.isEnabled());

        store.setRemindAfter(now);
        assertTrue(store.isEnabled());
    }

    @Test
    public void anAnswerStopsTheQuestionAndLaterStartsTheCountAgain() {
        store.setRemindAfter(System.currentTimeMillis());
        store.setRemindAfter(System.currentTimeMillis());
        // clear, the "later" answer, empties the count, so the two logins above no longer count.
        store.clear();
        assertFalse("later", store.isEnabled());

        // setEnabled(false) records a yes or no answer; after it, even two fresh logins do not
        // make shouldRemind true.
        store.setEnabled(false);
        store.setRemindAfter(System.currentTimeMillis());
        store.setRemindAfter(System.currentTimeMillis());
        assertFalse("answered", store.shouldRemind());
    }

    @Test
    public void thePlayReviewFlowRunsOnceTheRuleIsMetAndStartsTheCountAgain() {
        // A plain Activity is enough to host the review flow.
        Activity activity = LoggedInApp.start(Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        // A one-element array, because the lambdas below cannot change a local int.
        int[] launched = {0};
        PlayReviewLauncher launcher = new PlayReviewLauncher(
                new FakeReviewManager(activity), store, new ReviewFlowCallback() {
                    @Override
                    public void onRequestFailed(Exception exception) {
                        throw new AssertionError(exception);
                    }

                    @Override
                    public void onLaunchFailed(Exception exception) {
                        throw new AssertionError(exception);
                    }

                    @Override
                    public void onActivityNotReady() {
                        throw new AssertionError("activity not ready");
                    }
                });

        store.setRemindAfter(System.currentTimeMillis());
        // The callback returns kotlin.Unit because requestReview takes a Kotlin function type.
        launcher.requestReview(activity, () -> {
            launched[0]++;
            return kotlin.Unit.INSTANCE;
        });
        // Runs the fake manager's posted tasks so any launch has happened before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // With only one login recorded, the rule is not met and the flow does not launch.
        assertEquals("one login", 0, launched[0]);

        store.setRemindAfter(System.currentTimeMillis());
        launcher.requestReview(activity, () -> {
            launched[0]++;
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, launched[0]);
        // Launching restarted the login count, so the rule is no longer met.
        assertFalse(store.shouldRemind());
    }
}

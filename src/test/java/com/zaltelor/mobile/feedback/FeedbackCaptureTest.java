package com.zaltelor.mobile.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.feedback_capture.feature.view.FeedbackCaptureFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The feedback survey from the app's start, logged in against the stand-in server (seed
 * feedback.json: the form "account-feedback" with two category rating pages).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackCaptureTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theFormOfTheGivenIdOpensOnItsFirstPage() throws Exception {
        server = new ApiServer(0).start();
        HomeActivity home = LoggedInApp.logIn(server);

        Bundle args = new Bundle();
        args.putString("formId", "account-feedback");
        args.putBoolean("shouldSkipFirstPage", false);
        FeedbackCaptureFragment survey = new FeedbackCaptureFragment();
        survey.setArguments(args);
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, survey)
                .commitNow();

        ViewPager pager = survey.requireView().findViewById(R.id.feedbackCaptureViewPager);
        for (int i = 0; i < 150 && pager.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("the form's pages", 2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }
}

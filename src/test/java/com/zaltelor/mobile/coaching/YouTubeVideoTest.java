/*
 * Robolectric test that goes from a coaching plan's to-do list to the video player against an
 * ApiServer started for each test. After finishing the chat as the chat test does, it taps a watch
 * task, checks that the started intent names YouTubeVideoActivity and starts it. The player then
 * shows an AlertDialogFragment error, and clicking its positive button has to finish the player.
 */
package com.zaltelor.mobile.coaching;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.activities.utils.AlertDialogFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.mobile.video.YouTubeVideoActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4 of the features, watching a video: a to-do task to watch opens its YouTube video in the
 * player; without the YouTube service (the stand-in's answer) the player says the video can't play,
 * and its OK closes the player.
 */
@RunWith(RobolectricTestRunner.class)
public class YouTubeVideoTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aWatchTaskOpensItsVideoInThePlayer() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        CoachingScreens.openHub(home);
        Activity plan = CoachingScreens.openPlan(home, "Build your credit");
        CoachingScreens.click(plan, "Let's go");
        // The watch task is only reachable once the chat has moved the plan to its to-do list.
        CoachingScreens.click(plan, "Show me my to-do list");

        CoachingScreens.click(plan, "Watch how scores are worked out");
        // The tap asks for a new activity, so its intent is captured and checked before it is
        // started by hand.
        Intent player = LoggedInApp.awaitStarted("the task opened no player");
        assertEquals(YouTubeVideoActivity.class.getName(), player.getComponent().getClassName());
        YouTubeVideoActivity video = (YouTubeVideoActivity) LoggedInApp.start(YouTubeVideoActivity.class, player);

        // The error fragment is found by a tag equal to its class name; awaitThat waits until it
        // has been added.
        AlertDialogFragment error = LoggedInApp.awaitThat(() -> (AlertDialogFragment) video
                .getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.class.getName()),
                "the player showed no error");
        // The dialog exists only once the fragment has gone through its lifecycle, so it is
        // awaited on its own before its button is pressed.
        LoggedInApp.awaitThat(() -> error.getDialog(), "the error has no dialog");
        ((AlertDialog) error.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The conditional turns the finishing state into non-null or null, which is what awaitThat
        // waits on.
        LoggedInApp.awaitThat(() -> video.isFinishing() ? video : null, "OK left the player open");
    }
}

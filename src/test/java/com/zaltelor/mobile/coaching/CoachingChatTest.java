package com.zaltelor.mobile.coaching;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListFragment;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: chat with the coach in a plan. From the hub a course opens its plan on the chat: the coach
 * greets the user by the profile's first name, each answer brings the next scripted messages,
 * and the last answer moves the plan to its to-do list.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingChatTest {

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
    public void answersWalkThroughTheScriptToTheToDoList() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        CoachingScreens.openHub(home);
        // The plan opens as its own activity, so every later wait and click goes to plan and not
        // to home.
        Activity plan = CoachingScreens.openPlan(home, "Build your credit");

        // The greeting is awaited from the comma on, including the first name from the server's
        // profile.
        CoachingScreens.await(plan, ", Ada! Ready to build your credit?");
        CoachingScreens.click(plan, "Let's go");
        // The next scripted message appearing shows that the answer was taken.
        CoachingScreens.await(plan, "Your to-do list is ready.");
        CoachingScreens.click(plan, "Show me my to-do list");

        assertNotNull(LoggedInApp.awaitThat(() -> ((FragmentActivity) plan).getSupportFragmentManager()
                .findFragmentById(com.zaltelor.mobile.R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TodoListFragment).findFirst().orElse(null),
                "the plan did not move to its to-do list"));
        // A task from the server appears once the list has loaded.
        CoachingScreens.await(plan, "Register on the electoral roll");
    }
}

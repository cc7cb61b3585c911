package com.zaltelor.mobile.coaching;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: work through the to-do list. Once the plan's chat is done the plan shows its to-do list;
 * ticking its last open task completes it on the server and the plan shows its "all done" badge,
 * greeting the user by first name.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingTodoTest {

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
    public void tickingTheLastTaskShowsTheBadge() throws Exception {
        Activity plan = openTodoList();

        View row = CoachingScreens.await(plan, "List your balances");
        while (row.findViewById(R.id.todoListCheckbox) == null) {
            row = (View) row.getParent();
        }
        ((CheckBox) row.findViewById(R.id.todoListCheckbox)).setChecked(true);

        CoachingScreens.await(plan, "Great work, Ada!");
    }

    /** A section the server sends without its tasks leaves the rest of the list showing. */
    @Test
    public void aSectionWithoutTasksStillShowsTheList() throws Exception {
        server.state().removeTodoSectionFields("tasks");
        Activity plan = openTodoList();

        CoachingScreens.await(plan, "Your to-do list");
    }

    /** A section the server sends without its title still shows its open tasks. */
    @Test
    public void aSectionWithoutTitleStillShowsItsTasks() throws Exception {
        server.state().removeTodoSectionFields("title");
        Activity plan = openTodoList();

        CoachingScreens.await(plan, "List your balances");
    }

    /** Signs in and opens the debt plan's to-do list from the hub. */
    private Activity openTodoList() throws Exception {
        HomeActivity home = LoggedInApp.logIn(server);
        CoachingScreens.openHub(home);
        Activity plan = CoachingScreens.openPlan(home, "Reduce your debt");
        CoachingScreens.click(plan, "OK");
        return plan;
    }
}

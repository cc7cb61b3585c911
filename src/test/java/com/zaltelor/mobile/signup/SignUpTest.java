package com.zaltelor.mobile.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.zaltelor.mobile.AppStartTest;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: sign up with an email; the prospect the server makes is kept and the web registration opens with it. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewEmailBecomesTheProspectTheWebRegistrationStartsFrom() throws Exception {
        MainActivity landing = SignUpSteps.landing(server);

        SignUpSteps.signUp(landing, "new.person@example.com");
        Intent next = AppStartTest.awaitNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        Uri url = Uri.parse(SignUpSteps.awaitLoadedUrl(SignUpSteps.openWebRegistration(landing)));
        assertEquals("step1", url.getPathSegments().get(0));
        assertEquals(server.state().market(), url.getPathSegments().get(1));
        assertTrue("the prospect id is in the page's path", url.getPathSegments().get(2).length() > 0);
        assertTrue("the device is named", url.getQueryParameter("device_id").length() > 0);
    }
}

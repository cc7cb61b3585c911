/*
 * Signs up a new email from the logged-out landing after picking South Africa as the market. It
 * then checks the web registration URL: the step, the market code, the prospect id and a device
 * id. SignUpSteps does the navigation, and this test only handles the market picker dialog and
 * reads the loaded URL.
 */
package com.zaltelor.mobile.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.signup.activities.SignUpActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/**
 * Job: the landing's "Sign up" asks for an email and a market; the prospect the server makes is
 * kept and the web registration opens with it, in the chosen market.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private final ApiServer server = new ApiServer(0).start();
    /**
     * The default locale is saved when the test is built and restored afterwards, so any change
     * made during the run does not leak into later tests.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void stopServer() {
        server.stop();
        Locale.setDefault(before);
    }

    @Test
    public void aNewEmailBecomesTheProspectTheWebRegistrationStartsFrom() throws Exception {
        SignUpActivity signUp = SignUpSteps.openSignUp(SignUpSteps.landing(server));

        signUp.findViewById(R.id.market_container).performClick();
        AlertDialog picker = (AlertDialog) LoggedInApp.awaitDialog();
        View row = LoggedInApp.awaitThat(() -> LoggedInApp.findText(picker.getWindow().getDecorView(), "South Africa"),
                "the market picker lists no South Africa");
        // Climbs from the label to the ancestor whose parent is the RecyclerView, so the click
        // lands on the row that carries the listener.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Picking a row alone does not apply the market; the positive button confirms it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Uri url = Uri.parse(SignUpSteps.awaitLoadedUrl(SignUpSteps.signUp(signUp, "new.person@example.com")));
        // The path carries the step, then the market code, za for the South Africa pick, then the
        // prospect id made for the new email.
        assertEquals("step1", url.getPathSegments().get(0));
        assertEquals("za", url.getPathSegments().get(1));
        assertTrue("the prospect id is in the page's path", url.getPathSegments().get(2).length() > 0);
        assertTrue("the device is named", url.getQueryParameter("device_id").length() > 0);
    }
}

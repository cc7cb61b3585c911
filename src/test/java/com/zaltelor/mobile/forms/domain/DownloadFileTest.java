/*
 * Checks that the download use case, built by FormsModule from the context utilities FormsModule2
 * provides, hands a file address to Android's DownloadManager unchanged when the server's answer
 * for that address is not a redirect. The test starts an ApiServer and asks for a path under its
 * base URL. It then reads back the first request queued on Robolectric's ShadowDownloadManager and
 * compares its URI with the address it asked for. The server is stopped in a finally block, so a
 * failed assertion does not leave it running.
 */
package com.zaltelor.mobile.forms.domain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.di2.FormsModule;
import com.zaltelor.mobile.di2.FormsModule2;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** The form toolbar's download: the file's address, checked for a redirect, reaches the DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFileTest {

    @Test
    public void aFileThatIsNoRedirectIsHandedToTheDownloadManager() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The stand-in serves no such file; an answer that is no redirect hands the address on as it is.
            String file = server.baseUrl() + "documents/agreement.pdf";
            new FormsModule().provideDownloadFileUseCase(new FormsModule2().provideContextUtils(app)).downloadFile(file);

            ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
            // awaitThat is given the lookup itself, not its result, so the request at index 0 is
            // read again until it is non-null; the message is the failure text if no download was
            // ever queued.
            DownloadManager.Request request = LoggedInApp.awaitThat(() -> downloads.getRequest(0), "no download was started");
            assertEquals(file, shadowOf(request).getUri().toString());
        } finally {
            server.stop();
        }
    }
}

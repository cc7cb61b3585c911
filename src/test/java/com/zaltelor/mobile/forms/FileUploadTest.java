/*
 * Runs the credit-cards form's file-upload question end to end against a local ApiServer. It logs
 * in through LoggedInApp and reuses FormSubmitTest's find, search and await, which retry until a
 * view or condition appears. openUploadChoice answers the first page, opens the upload bottom
 * sheet and taps one of its rows. The test then answers the resulting activity request itself,
 * because Robolectric only records started activities. Picked documents come from PickedDocuments,
 * registered under AUTHORITY, whose query gives a name and size while the resolver's shadow
 * supplies the bytes. Camera photos are written by the test into the file the camera intent names.
 * A refused camera is checked through the dialog that follows.
 */
package com.zaltelor.mobile.forms;

import static com.zaltelor.mobile.forms.FormSubmitTest.await;
import static com.zaltelor.mobile.forms.FormSubmitTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.forms.utility.fileupload.presentation.PermissionRequiredDialog;
import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;


/**
 * Job: a file question's "upload" picks a document, previews it and uploads it (the upload policy
 * from the server, the file to the storage host the policy names); the form then lists it as sent.
 * "Take a photo" does the same with the camera's photo, once the camera may be used.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    /**
     * The picked Uri is built on this authority so the app's resolver queries on it reach
     * PickedDocuments.
     */
    private static final String AUTHORITY = "com.zaltelor.mobile.test.documents";

    /**
     * Each test instance starts its own server, and stopServer stops it after every test, so no
     * server state carries from one test to the next.
     */
    private final ApiServer server = new ApiServer(0).start();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aPickedDocumentIsUploadedAndListedAsSent() throws Exception {
        // Registers the provider for this test so that queries on AUTHORITY are answered by
        // PickedDocuments.
        Robolectric.setupContentProvider(PickedDocuments.class, AUTHORITY);
        Uri payslip = Uri.parse("content://" + AUTHORITY + "/payslip.png");
        // The file's bytes (Robolectric's resolver hands these out for the document).
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(payslip, () -> new ByteArrayInputStream(PickedDocuments.PNG));
        // Granted up front so that reading the picked document triggers no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = LoggedInApp.logIn(server);
        View form = openUploadChoice(home, "Choose a document");

        // The picker is only recorded. The test plays its result back by returning payslip's Uri
        // as the picked data.
        Intent picker = LoggedInApp.awaitStarted("the document choice opened no picker");
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(payslip));
        // The preview's upload button appears only after the picked result is handled, and find
        // waits for it.
        find(form, v -> v.getId() == R.id.uploadButton && v.isShown()).performClick();

        await(() -> FormSubmitTest.search(form, v -> v.getId() == R.id.uploadSuccess && v.isShown()) != null,
                "the payslip as sent");
        // The listed name comes from the provider's DISPLAY_NAME column, which is the Uri's last
        // segment.
        find(form, v -> v.getId() == R.id.imageName && "payslip.png".contentEquals(((TextView) v).getText()));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedAndListedAsSent() throws Exception {
        // Both permissions are granted so that no request interrupts opening the camera.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = LoggedInApp.logIn(server);
        View form = openUploadChoice(home, "Take a photo");

        Intent camera = LoggedInApp.awaitStarted("the photo choice opened no camera");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes its photo to the file the app's Uri names (its file provider's external files).
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The "/files/" prefix of the Uri's path is removed and the rest is resolved under the
        // activity's external files directory. For example, "/files/x.jpg" lands at
        // externalFiles/x.jpg, which is where the app looks for the photo.
        Files.write(new File(home.getExternalFilesDir(null), photo.getPath().replaceFirst("^/files/", "")).toPath(),
                PickedDocuments.PNG);
        // The camera returns no data intent, so the app finds the photo through the Uri it passed
        // in EXTRA_OUTPUT.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        find(form, v -> v.getId() == R.id.uploadButton && v.isShown()).performClick();

        await(() -> FormSubmitTest.search(form, v -> v.getId() == R.id.uploadSuccess && v.isShown()) != null,
                "the photo as sent");
        // The listed name is the photo file's own name, which is the Uri's last segment.
        find(form, v -> v.getId() == R.id.imageName && photo.getLastPathSegment().contentEquals(((TextView) v).getText()));
    }

    @Test
    public void aRefusedCameraSaysWhyItIsNeeded() throws Exception {
        // No permissions are granted here, so choosing to take a photo makes the app request them.
        HomeActivity home = LoggedInApp.logIn(server);
        openUploadChoice(home, "Take a photo");

        ShadowActivity.PermissionsRequest asked = LoggedInApp.awaitThat(
                () -> shadowOf(home).getLastRequestedPermission(), "the camera was not asked for");
        // Two denials are answered, one for each of the two permissions the app is expected to ask
        // for, under the request code it used.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // The supplier gives null until the latest dialog is a PermissionRequiredDialog, then
        // searches that dialog's window for the explanation text.
        LoggedInApp.awaitThat(() -> ShadowDialog.getLatestDialog() instanceof PermissionRequiredDialog
                ? LoggedInApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        "Allow access to your camera in Settings to take a photo.") : null,
                "no word on the camera permission");
    }

    /** Answers the form's first page, taps the file question's upload and picks {@code choice}; gives the form. */
    private static View openUploadChoice(HomeActivity home, String choice) throws InterruptedException {
        // Choosing "Student" and entering an income of 30000 completes the first page. After
        // Continue, find waits until the next page's upload button is shown.
        View form = FormSubmitTest.openCreditCardsForm(home);
        ((RadioButton) find(form, v -> v instanceof RadioButton && "Student".contentEquals(((RadioButton) v).getText())))
                .performClick();
        ((EditText) find(form, v -> v instanceof EditText && v.isShown())).setText("30000");
        find(form, v -> v.getId() == R.id.formsButton && v.isShown()).performClick();

        find(form, v -> v.getId() == R.id.formsFileUploadButton && v.isShown()).performClick();
        // The sheet is a separate fragment, not part of the form's view tree, so it is looked up
        // on its own.
        View sheet = awaitSheet(home);
        // A row is matched when any of its descendants has text equal to choice, and the row
        // itself takes the click.
        find(sheet, v -> v.getId() == R.id.bottom_sheet_row && FormSubmitTest.search(v, t -> t instanceof TextView
                && choice.contentEquals(((TextView) t).getText())) != null).performClick();
        return form;
    }

    /** The upload choices, a bottom sheet the form shows beside itself (in the home's navigation host). */
    private static View awaitSheet(HomeActivity home) throws InterruptedException {
        // Polls up to 100 times with a 50 ms sleep between tries, about five seconds. Each try
        // drains the main looper so the sheet's fragment transaction can commit.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The sheet is looked up in the navigation host's child fragment manager under this
            // tag, not in the activity's own manager.
            Fragment sheet = host.getChildFragmentManager().findFragmentByTag("FileUploadBottomSheetFragment");
            // A sheet whose view is not created yet counts as not shown, and polling continues.
            if (sheet != null && sheet.getView() != null) {
                return sheet.getView();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no upload choices shown");
    }

    /** The document picker's side: the name, size and type of one PNG, payslip.png, 2 KB (the question takes 1 KB and more). */
    public static final class PickedDocuments extends ContentProvider {

        /**
         * copyOf makes the array exactly 2048 bytes, padding with zeros or cutting as needed. The
         * size the provider reports is therefore 2 KB whatever the decoded length.
         */
        private static final byte[] PNG = java.util.Arrays.copyOf(android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==",
                android.util.Base64.DEFAULT), 2048);

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start; the provider has no state to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only these two columns are offered. Projection, selection and sort are ignored, so
            // every Uri yields exactly one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // The size is boxed as a Long to match the SIZE column's integer type.
            cursor.addRow(new Object[]{uri.getLastPathSegment(), (long) PNG.length});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as a PNG, whatever its name.
            return "image/png";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report that no rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

/*
 * Walks the app's launch chain in Robolectric with native graphics. An ApiServer is started and
 * its base URL stored in the default preferences under the API environment key, so the app's
 * requests go to it. From the launcher intent each activity is built, then awaitNext collects the
 * one it starts; the walk ends when none follows within about two seconds. The last activity's
 * visible texts are printed and its decor view drawn to a PNG. The server is stopped in finally
 * even if a step throws.
 */
package com.zaltelor.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider;
import com.zaltelor.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the app as a person would, not a test of it: from its launcher intent, through the real
 * Application, against the stand-in API server on this machine. Follows the screens the app
 * starts, prints what the last one shows and saves a screenshot of it under target/.
 * Run with the README's start command ({@code -Dtest=LaunchApp}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ApiServer server = new ApiServer(0).start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // commit, not apply, so the value is written before any activity reads it.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(ApiEnvironmentProvider.API_ENVIRONMENT_KEY, server.baseUrl())
                    .commit();
            System.out.println("API server stand-in: " + server.baseUrl());

            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity;
            // Each pass builds the activity the previous one started; activity ends as the last
            // one built.
            while (true) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type =
                        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // Registers the activity as the top of the task before it is built.
                AppStartTest.showOnTop(intent.getComponent());
                activity = Robolectric.buildActivity(type, intent).setup().get();
                System.out.println("Started " + type.getSimpleName());
                intent = awaitNext(app);
                if (intent == null) {
                    break;
                }
            }
            System.out.println("First screen (" + activity.getClass().getSimpleName() + ") shows:");
            printTexts(activity.getWindow().getDecorView());
            screenshot(activity.getWindow().getDecorView(), new File("target/screenshots/first-screen.png"));
        } finally {
            server.stop();
        }
    }

    private static Intent awaitNext(Application app) throws InterruptedException {
        // 40 tries 50 ms apart: about two seconds without a new activity ends the walk.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void printTexts(View view) {
        // A view that isn't VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank or whitespace-only texts aren't printed.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(View view, File file) throws IOException {
        // Each side is at least 1 because createBitmap rejects a zero size, as a view never laid
        // out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target/screenshots if missing, as FileOutputStream can't create folders.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}

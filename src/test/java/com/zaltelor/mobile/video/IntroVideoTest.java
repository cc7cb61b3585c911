/*
 * Follows the app's start from the launcher intent through the splash to the landing screen, then
 * taps the intro video's play button. The intent that the tap starts is launched as VideoActivity
 * once the connection service it binds is registered with the shadow application. The test passes
 * when the VideoView was given the expected video URI.
 */
package com.zaltelor.mobile.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.VideoView;

import com.zaltelor.mobile.LoggedInApp;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.MainActivity;
import com.zaltelor.mobile.core.utils.ConnectionService;
import com.zaltelor.mobile.splash.presentation.SplashActivity;
import com.zaltelor.stubs.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The landing's intro video, from the app's start: its play button opens the video player on it. */
@RunWith(RobolectricTestRunner.class)
public class IntroVideoTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theIntroPagesPlayButtonPlaysTheIntroVideo() throws Exception {
        server = new ApiServer(0).start();
        LoggedInApp.pointAt(server);
        Application app = RuntimeEnvironment.getApplication();
        // The splash is started with the launcher intent the package manager reports, as the
        // system would start it.
        LoggedInApp.start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Whatever the splash started next is launched and cast to MainActivity, so a different
        // first screen fails here with a ClassCastException.
        MainActivity landing = (MainActivity) LoggedInApp.start(MainActivity.class,
                LoggedInApp.awaitStarted("the splash started no activity"));

        landing.findViewById(R.id.play_image).performClick();
        Intent player = LoggedInApp.awaitStarted("the play button opened nothing");
        // The player's base activity binds the connection service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectionService.class),
                Robolectric.buildService(ConnectionService.class).create().get().onBind(null));
        // The service binding must be registered before this start, or the player's bind would
        // find no ConnectionService.
        VideoActivity video = (VideoActivity) LoggedInApp.start(VideoActivity.class, player);

        VideoView view = video.findViewById(R.id.fragment_video_video_view);
        // The shadow VideoView records the URI last set on it, so this checks what the player was
        // told to play.
        assertEquals("https://media.example/gb/images/native-first-load/Intro_full_v12_nologo_mobile.mp4",
                shadowOf(view).getVideoURIString());
    }
}

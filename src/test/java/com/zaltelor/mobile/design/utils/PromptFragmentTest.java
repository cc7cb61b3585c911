package com.zaltelor.mobile.design.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromptFragmentTest {

    /** Holds the prompt as a child, so the prompt finds it as its parent listener. */
    public static class Host extends Fragment implements PromptFragment.PromptListener {
        static final int CONTAINER = View.generateViewId();
        final List<String> answers = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout layout = new FrameLayout(inflater.getContext());
            layout.setId(CONTAINER);
            return layout;
        }

        @Override
        public void onAgree(PromptFragment promptFragment) {
            answers.add("agree " + promptFragment.getFragmentTag());
        }

        @Override
        public void onDisagree(PromptFragment promptFragment) {
            answers.add("disagree " + promptFragment.getFragmentTag());
        }
    }

    @Test
    public void agreeIsHandedToTheListener() {
        Host host = showPrompt();
        click(host, R.id.fragment_prompt_agree_button);
        assertEquals(Collections.singletonList("agree FingerPrintQuestion"), host.answers);
    }

    @Test
    public void disagreeIsHandedToTheListener() {
        Host host = showPrompt();
        click(host, R.id.fragment_prompt_disagree_button);
        assertEquals(Collections.singletonList("disagree FingerPrintQuestion"), host.answers);
    }

    private static Host showPrompt() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = MainActivity.createIntent(app).getComponent();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app))
                .setup().get();

        Host host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        String question = activity.getString(R.string.biometrics_question);
        PromptFragment prompt = PromptFragment.newInstance(question,
                activity.getString(R.string.biometrics_oauth_explanation), R.drawable.ic_fingerprint,
                "FingerPrintQuestion");
        host.getChildFragmentManager().beginTransaction().add(Host.CONTAINER, prompt, "PromptFragment").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TextView shown = prompt.requireView().findViewById(R.id.fragment_prompt_main_question);
        assertEquals(question, shown.getText().toString());
        assertEquals(View.VISIBLE, shown.getVisibility());
        return host;
    }

    private static void click(Host host, int button) {
        PromptFragment prompt = (PromptFragment) host.getChildFragmentManager().findFragmentByTag("PromptFragment");
        prompt.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

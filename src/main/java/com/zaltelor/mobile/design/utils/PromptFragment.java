/*
 * A prompt screen with a question, an explanation, an icon and agree/disagree buttons that report
 * the choice to a listener. newInstance packs these values and a caller tag into the argument
 * bundle. onViewCreated reads them back, fills the views and wires the buttons. Each click looks
 * up the listener again, trying the target fragment, then the parent fragment, then the activity.
 * The first of these that implements PromptListener receives this fragment.
 */
package com.zaltelor.mobile.design.utils;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.design.base.BaseFragment;
import com.zaltelor.mobile.design.button.CSPrimaryButton;
import com.zaltelor.mobile.design.button.CSSecondaryButton;

public class PromptFragment extends BaseFragment {

    private CSPrimaryButton agreeButton;
    private CSSecondaryButton disagreeButton;

    private TextView mainQuestion;
    private TextView explanation;
    private ImageView icon;

    private ProgressBar progressBar;

    /**
     * Null until onViewCreated copies it from the arguments, so getFragmentTag returns null before
     * the view exists.
     */
    private String tag;

    /**
     * Both callbacks pass the fragment itself, so a listener that handles several prompts can read
     * getFragmentTag to see which one answered.
     */
    public interface PromptListener {

        void onAgree(PromptFragment promptFragment);

        void onDisagree(PromptFragment promptFragment);

    }

    // Looks up the listener on the target fragment, then the parent fragment, then the activity
    private PromptListener getListener() {

        if (getTargetFragment() instanceof PromptListener) {
            return ((PromptListener) getTargetFragment());
        }

        if (getParentFragment() instanceof PromptListener) {
            return ((PromptListener) getParentFragment());
        }

        if (getActivity() instanceof PromptListener) {
            return ((PromptListener) getActivity());
        }

        // With no implementer found, button clicks do nothing.
        return null;

    }

    /**
     * The keys written here must match the ones read in onViewCreated. The image argument must be
     * a drawable resource id, because it goes straight into setImageResource.
     */
    public static PromptFragment newInstance(String mainQuestion, String explanation, @DrawableRes int image, String tag) {

        Bundle args = new Bundle();
        args.putString("com.zaltelor.mobile.prompt.MAIN_QUESTION", mainQuestion);
        args.putString("com.zaltelor.mobile.prompt.EXPLANATION_TEXT", explanation);
        args.putInt("com.zaltelor.mobile.prompt.IMAGE_RESOURCE", image);
        args.putString("com.zaltelor.mobile.prompt.FRAGMENT_TAG", tag);

        PromptFragment promptFragment = new PromptFragment();
        promptFragment.setArguments(args);

        return promptFragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_prompt;
    }

    public String getFragmentTag() {
        return tag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainQuestion = view.findViewById(R.id.fragment_prompt_main_question);
        explanation = view.findViewById(R.id.fragment_prompt_explanation);
        icon = view.findViewById(R.id.fragment_prompt_icon);

        agreeButton = view.findViewById(R.id.fragment_prompt_agree_button);
        disagreeButton = view.findViewById(R.id.fragment_prompt_disagree_button);

        progressBar = view.findViewById(R.id.fragment_prompt_progress_bar);

        // The arguments are expected to come from newInstance; if they are missing, getArguments
        // returns null and the reads below throw.
        Bundle args = getArguments();

        String mainQuestion = args.getString("com.zaltelor.mobile.prompt.MAIN_QUESTION");
        String explanation = args.getString("com.zaltelor.mobile.prompt.EXPLANATION_TEXT");
        int image = args.getInt("com.zaltelor.mobile.prompt.IMAGE_RESOURCE");
        tag = args.getString("com.zaltelor.mobile.prompt.FRAGMENT_TAG");

        this.mainQuestion.setText(mainQuestion);
        this.explanation.setText(explanation);
        this.icon.setImageResource(image);

        agreeButton.setOnClickListener(v -> {
            // The listener is resolved at click time, not cached, so a target or host set after
            // the view was created still gets the callback.
            PromptListener promptListener = getListener();
            if (promptListener != null) {
                promptListener.onAgree(this);
            }
        });

        disagreeButton.setOnClickListener(v -> {
            PromptListener promptListener = getListener();
            if (promptListener != null) {
                promptListener.onDisagree(this);
            }
        });

        // SRC_IN keeps the spinner's shape but replaces its colour with the app blue.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.cs_new_blue), PorterDuff.Mode.SRC_IN);
    }
}

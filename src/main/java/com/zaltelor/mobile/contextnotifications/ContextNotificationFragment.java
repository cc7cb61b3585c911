/*
 * Shows one notification built from a ContextNotificationModel passed in the arguments bundle.
 * onCreate reads the model, onCreateView inflates the model's layout and wires the buttons and
 * touch listeners, and onViewCreated binds texts and visibility and then waits for the first
 * layout pass to place the dismiss button. Every user action is forwarded to a
 * ContextNotificationListener found on the target fragment, the parent fragment or the activity,
 * in that order. The fragment never removes itself, so the listener decides what happens next.
 */
package com.zaltelor.mobile.contextnotifications;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltelor.mobile.core.utils.ScreenUtils;
import com.zaltelor.mobile.design.button.dark.CSDarkSecondaryButton;
import com.zaltelor.mobile.design.button.dark.CSDarkTertiaryButton;

public class ContextNotificationFragment extends Fragment {

    /**
     * View references set in onCreateView. dismissButton may be null when the layout lacks it; the
     * others are used without a null check.
     */
    ViewGroup rootContainer;
    ViewGroup backgroundContainer;
    ViewGroup contentContainer;
    ViewGroup messageContainer;
    TextView titleView;
    TextView messageView;
    CSDarkSecondaryButton primaryButton;
    CSDarkTertiaryButton secondaryButton;
    TextView dismissButton;
    LinearLayout actionButtonsContainer;
    ScrollView messageScroll;

    private ContextNotificationModel model;


    /**
     *  Interface a fragment or activity implements to receive the notification fragment events.
     */
    public interface ContextNotificationListener {

        /**
         * Callback upon user pressing the primary action button.
         */
        void onPrimaryAction(ContextNotificationFragment notification);

        /**
         * Callback upon user pressing the secondary action button.
         */
        void onSecondaryAction(ContextNotificationFragment notification);

        /**
         * This occurs when a user taps onto the message element or touches the content.
         */
        void onContentTapped(ContextNotificationFragment notification);

        /**
         * Callback upon user pressing the close button.
         */
        void onDismissClicked(ContextNotificationFragment notification);

        /**
         * Called when user touches outside of the content. E.g. below or above the visible element.
         */
        void onOutsideTouched(ContextNotificationFragment notification);
    }

    /**
     * Like the other notify methods, drops the event silently when getListener finds no listener.
     */
    private void notifySecondaryAction() {
        ContextNotificationListener listener = getListener();
        if (listener != null) {
            listener.onSecondaryAction(this);
        }
    }

	/**
	 * Sets each view's text and visibility from the model, and a null resource id hides the
	 * matching view.
	 */
	private void bindModel(ContextNotificationModel model) {
        if (model.getTitleResId() != null) {
            titleView.setText(getText(model.getTitleResId()));
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // The message id is expected to be set, because it is unboxed to an int for getText. A
        // message that resolves to empty text still hides the view.
        CharSequence message = getText(model.getMessageResId());
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes links in the message text clickable.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (dismissButton != null) {
            if (model.hasDismissText()) {
                dismissButton.setText(getText(model.getDismissTextResId()));
                dismissButton.setVisibility(View.VISIBLE);
            } else {
                dismissButton.setVisibility(View.GONE);
            }
        }

        if (model.hasPrimaryButton()) {
            primaryButton.setText(getText(model.getPrimaryButtonTextResId()));
            primaryButton.setVisibility(View.VISIBLE);
        } else {
            primaryButton.setVisibility(View.GONE);
        }

        if (model.hasSecondaryButton()) {
            secondaryButton.setText(getText(model.getSecondaryButtonTextResId()));
            secondaryButton.setVisibility(View.VISIBLE);
        } else {
            secondaryButton.setVisibility(View.GONE);
        }

        // The button row is hidden only when both buttons are absent.
        if (!model.hasPrimaryButton() && !model.hasSecondaryButton()) {
            actionButtonsContainer.setVisibility(View.GONE);
        } else {
            actionButtonsContainer.setVisibility(View.VISIBLE);
        }

        // With top padding alone, only the top inset is applied. With hasBottomPadding, both
        // insets are applied whatever hasTopPadding says. With neither flag, the existing padding
        // is left untouched.
        if (model.hasTopPadding() && !model.hasBottomPadding()) {
            backgroundContainer.setPadding(0, ScreenUtils.getTopInset(getActivity()), 0, 0);
        }

        if (model.hasBottomPadding()) {
            backgroundContainer.setPadding(0, ScreenUtils.getTopInset(getActivity()), 0, ScreenUtils.getBottomInset(getActivity()));
        }
	}

    /**
     * The dismiss button alignment depends on the measured width of the message, so it is done once the first layout pass has completed.
     * @param view the containing view with a viewTreeObserver to listen to layout updates
     */
	private void addLayoutListener(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the alignment runs once and not on every later
                // layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                alignDismissButton();
            }
        });
    }

    /**
     * Aligns the dismiss button to the same line as the body text of the notification if there is enough width left, otherwise places it below the message.
     */
    private void alignDismissButton() {
        if (dismissButton != null && dismissButton.getVisibility() == View.VISIBLE) {
            // Example: a 360 px container with 16 px side padding leaves 328. A 250 px message
            // then leaves 78, so a 70 px button fits beside it. A 300 px message leaves 28, so the
            // button moves below the message.
            int freeWidth = messageContainer.getWidth() - messageContainer.getPaddingLeft() - messageContainer.getPaddingRight();
            freeWidth -= messageView.getWidth();

            boolean isAlignedToMessage = freeWidth >= dismissButton.getWidth();

            // The cast requires the dismiss button's parent in every notification layout to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dismissButton.getLayoutParams();
            if (isAlignedToMessage) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                // Each branch removes the rule the other branch adds, so the params end in one
                // consistent state whatever they held before.
                layoutParams.removeRule(RelativeLayout.BELOW);
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);

                layoutParams.addRule(RelativeLayout.BELOW, R.id.context_notification_message);
                layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.context_dismiss_button_top_margin), 0, 0);
            }

            dismissButton.setLayoutParams(layoutParams);
        }
    }

	private void notifyDismissClicked() {
        ContextNotificationListener listener = getListener();
        if (listener != null) {
            listener.onDismissClicked(this);
        }
	}

    /**
     * Lookup order matters: a target fragment wins over a parent fragment, which wins over the
     * activity. Returns null when none of them implements the interface.
     */
    private ContextNotificationListener getListener() {
        if (getTargetFragment() instanceof ContextNotificationListener) {
            return (ContextNotificationListener) getTargetFragment();
        } else if (getParentFragment() instanceof ContextNotificationListener) {
            return (ContextNotificationListener) getParentFragment();
        } else if (getActivity() instanceof ContextNotificationListener) {
            return (ContextNotificationListener) getActivity();
        } else {
            return null;
        }
    }

    /**
     * The model travels in the arguments bundle so it comes back with the fragment after
     * recreation. onCreate reads it with the same key.
     */
    public static ContextNotificationFragment newInstance(ContextNotificationModel model) {
        ContextNotificationFragment fragment = new ContextNotificationFragment();
        Bundle args = new Bundle();
        args.putParcelable("NotificationModel", model);
        fragment.setArguments(args);
        return fragment;
    }

    private void notifyContentTapped() {
        ContextNotificationListener listener = getListener();
        if (listener != null) {
            listener.onContentTapped(this);
        }
    }

    /**
     * Returning true consumes the touch, so touches on the content do not reach the root listener
     * as outside touches. Only ACTION_DOWN is reported, so one gesture yields at most one content
     * tap.
     */
    private boolean onContentTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ContextNotificationListener listener = getListener();
            if (listener != null) {
                listener.onContentTapped(this);
            }
        }

        return true;
    }

    /**
     * Returns false, leaving the event to the root view's own handling. The root's listener runs
     * only for touches that no child consumed first, which is how touches outside the content are
     * detected.
     */
    private boolean onRootTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ContextNotificationListener listener = getListener();
            if (listener != null) {
                listener.onOutsideTouched(this);
            }
        }

        return false;
    }

    private void notifyPrimaryAction() {
        ContextNotificationListener listener = getListener();
        if (listener != null) {
            listener.onPrimaryAction(this);
        }
    }

    public ContextNotificationModel getModel() {
        return model;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to have been created through newInstance, because the model is read
        // from its arguments bundle.
        model = getArguments().getParcelable("NotificationModel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the model, so each preset picks its own look while sharing the
        // view ids looked up below.
        View rootView = inflater.inflate(model.getLayoutId(), container, false);

        rootContainer = rootView.findViewById(R.id.context_notification_root_container);
        backgroundContainer = rootView.findViewById(R.id.context_notification_background_window_container);
        contentContainer = rootView.findViewById(R.id.context_notification_content);
        messageContainer = rootView.findViewById(R.id.context_notification_message_container);

		titleView = rootView.findViewById(R.id.context_notification_title);
        messageView = rootView.findViewById(R.id.context_notification_message);
        dismissButton = rootView.findViewById(R.id.context_notification_dismiss_button);
        actionButtonsContainer = rootView.findViewById(R.id.context_notification_action_buttons_container);
        primaryButton = rootView.findViewById(R.id.context_notification_primary_action_button);
        secondaryButton = rootView.findViewById(R.id.context_notification_secondary_action_button);
        messageScroll = rootView.findViewById(R.id.context_notification_message_scroll);

        // Only the dismiss button is optional. The listeners below require the other views to
        // exist in the layout.
        if (dismissButton != null) {
            dismissButton.setOnClickListener(view -> notifyDismissClicked());
        }

        primaryButton.setOnClickListener(view -> notifyPrimaryAction());
        secondaryButton.setOnClickListener(view -> notifySecondaryAction());
        // Taps on the message also report a content tap, through a click listener rather than the
        // content container's touch listener.
        messageView.setOnClickListener(v -> notifyContentTapped());
        rootView.setOnTouchListener((v, event) -> onRootTouch(v, event));
        contentContainer.setOnTouchListener((v, event) -> onContentTouch(v, event));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindModel(model);
        // Registered after bindModel so the measured widths reflect the bound text and button
        // visibility.
        addLayoutListener(view);
    }
}

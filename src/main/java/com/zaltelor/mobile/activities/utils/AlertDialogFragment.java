/*
 * Shows a modal alert whose title, message and up to three button labels come from its argument
 * Bundle, which the static factories fill. A text is stored either as plain text or, under its key
 * plus a _RES_ID suffix, as a resource ID that wins over the text. Title and message can also pass
 * through the injected emoji processor. Button clicks and link clicks in the message go to a
 * listener found at click time, and nothing is reported if none is found.
 */
package com.zaltelor.mobile.activities.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zaltelor.mobile.core.utils.EmojiProcessor;
import com.zaltelor.mobile.design.utils.LinkClickMovementMethod;

import dagger.android.support.AndroidSupportInjection;

public class AlertDialogFragment extends AppCompatDialogFragment implements LinkClickMovementMethod.OnLinkClickListener {
    EmojiProcessor emojiProcessor;
    private AlertDialogFragmentListener listener;

    public interface AlertDialogFragmentListener {
        void onNegativeClicked(AlertDialogFragment alertDialogFragment);

        void onNeutralClicked(AlertDialogFragment alertDialogFragment);

        void onPositiveClicked(AlertDialogFragment alertDialogFragment);

        void onSupportLinkClicked(AlertDialogFragment alertDialogFragment);
    }

    /**
     * Passes null for the negative and neutral labels, so neither key is written and the dialog
     * offers only the positive button. The identification is fixed at -1.
     */
    public static AlertDialogFragment newInstance(CharSequence title, CharSequence message, CharSequence positiveButtonText) {
        return newInstanceWithButtons(title, message, positiveButtonText, null, null, -1);
    }

    /**
     * Only non-null labels are stored, because onCreateDialog adds a button exactly when
     * getDialogText finds its label. A null positive label therefore yields a dialog with no
     * positive button.
     */
    public static AlertDialogFragment newInstanceWithButtons(CharSequence title, CharSequence message, CharSequence positiveButtonText, CharSequence negativeButtonText, CharSequence neutralButtonText, int identification) {
        Bundle args = new Bundle();
        args.putCharSequence("com.zaltelor.mobile.ALERT_DIALOG_TITLE", title);
        args.putCharSequence("com.zaltelor.mobile.ALERT_DIALOG_MESSAGE", message);
        if (positiveButtonText != null) {
            args.putCharSequence("com.zaltelor.mobile.ALERT_DIALOG_POSITIVE_TEXT", positiveButtonText);
        }
        if (negativeButtonText != null) {
            args.putCharSequence("com.zaltelor.mobile.ALERT_DIALOG_NEGATIVE_TEXT", negativeButtonText);
        }
        if (neutralButtonText != null) {
            args.putCharSequence("com.zaltelor.mobile.ALERT_DIALOG_NEUTRAL_TEXT", neutralButtonText);
        }
        args.putInt("com.zaltelor.mobile.ALERT_DIALOG_IDENTIFICATION", identification);
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so emojiProcessor is set before onCreateDialog can
        // reach it through getDialogText.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart because the message view must already exist in the built
        // dialog for applySupportLinks to find it.
        applySupportLinks();
    }

    private void applySupportLinks() {
        // The factories never write this flag, so the default false leaves the message without
        // link handling unless the arguments are changed elsewhere.
        if (getArguments().getBoolean("com.zaltelor.mobile.SUPPORT_LINKS", false)) {
            View messageTextView = requireDialog().findViewById(16908299);
            // instanceof also rejects a null result, so a dialog without that view is left
            // unchanged.
            if (messageTextView instanceof TextView) {
                ((TextView) messageTextView).setMovementMethod(new LinkClickMovementMethod(this));
            }
        }
    }

    @Override
    public void onLinkClick(ClickableSpan span) {
        // Every clickable span in the message maps to the same onSupportLinkClicked call, and the
        // span itself is not passed on.
        AlertDialogFragmentListener callback = getCallbackListener();
        if (callback != null) {
            callback.onSupportLinkClicked(this);
        }
    }

    // Explicit listener first, then target fragment, parent fragment and activity.
    private AlertDialogFragmentListener getCallbackListener() {
        // The lookup is repeated on every click instead of cached. A listener that becomes
        // reachable after the dialog was built, such as a recreated activity, still receives the
        // event.
        if (this.listener != null) {
            return this.listener;
        }
        if (getTargetFragment() instanceof AlertDialogFragmentListener) {
            return (AlertDialogFragmentListener) getTargetFragment();
        }
        if (getParentFragment() instanceof AlertDialogFragmentListener) {
            return (AlertDialogFragmentListener) getParentFragment();
        }
        if (getActivity() instanceof AlertDialogFragmentListener) {
            return (AlertDialogFragmentListener) getActivity();
        }
        return null;
    }

    public boolean shouldSupportEmojis() {
        return getArguments().getBoolean("com.zaltelor.mobile.SUPPORT_EMOJIS", false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Only title and message honour the emoji flag; the three button labels pass false and are
        // shown as stored.
        CharSequence title = getDialogText(args, "com.zaltelor.mobile.ALERT_DIALOG_TITLE", shouldSupportEmojis());
        CharSequence message = getDialogText(args, "com.zaltelor.mobile.ALERT_DIALOG_MESSAGE", shouldSupportEmojis());
        CharSequence positiveButtonText = getDialogText(args, "com.zaltelor.mobile.ALERT_DIALOG_POSITIVE_TEXT", false);
        CharSequence negativeButtonText = getDialogText(args, "com.zaltelor.mobile.ALERT_DIALOG_NEGATIVE_TEXT", false);
        CharSequence neutralButtonText = getDialogText(args, "com.zaltelor.mobile.ALERT_DIALOG_NEUTRAL_TEXT", false);
        // getActivity() serves as the builder's context, so the fragment must be attached when the
        // dialog is created.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        // With the single-button factory, this is the only branch taken. For example,
        // newInstance("Title", "Msg", "OK") gives one OK button and no negative or neutral one.
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AlertDialogFragmentListener callback = AlertDialogFragment.this.getCallbackListener();
                    if (callback != null) {
                        callback.onPositiveClicked(AlertDialogFragment.this);
                    }
                }
            });
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AlertDialogFragmentListener callback = AlertDialogFragment.this.getCallbackListener();
                    if (callback != null) {
                        callback.onNegativeClicked(AlertDialogFragment.this);
                    }
                }
            });
        }
        if (neutralButtonText != null) {
            builder.setNeutralButton(neutralButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AlertDialogFragmentListener callback = AlertDialogFragment.this.getCallbackListener();
                    if (callback != null) {
                        callback.onNeutralClicked(AlertDialogFragment.this);
                    }
                }
            });
        }
        return builder.create();
    }

    // A "<key>_RES_ID" entry takes precedence over the plain text stored under the key.
    private CharSequence getDialogText(Bundle args, String textKey, boolean withEmoji) {
        CharSequence text;
        // The "_RES_ID" suffix is appended to the key, giving for example
        // "com.zaltelor.mobile.ALERT_DIALOG_TITLE_RES_ID".
        if (args.containsKey(textKey + "_RES_ID")) {
            // getText resolves the ID through the fragment's resources, which needs the fragment
            // to be attached.
            text = getText(args.getInt(textKey + "_RES_ID"));
        } else {
            // An absent key gives null, which tells onCreateDialog to skip that button.
            text = args.getCharSequence(textKey, null);
        }
        // The processor is used only for a non-null text with emoji enabled. With SUPPORT_EMOJIS
        // false, or a missing message, the stored value comes back unchanged.
        if (text == null || !withEmoji) {
            return text;
        }
        return this.emojiProcessor.process(text);
    }
}

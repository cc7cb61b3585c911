/*
 * One static helper writes the given EmojiProcessor into an AlertDialogFragment's emojiProcessor
 * field, storing null unchecked.
 */
package com.zaltelor.mobile.activities.utils;

import com.zaltelor.mobile.core.utils.EmojiProcessor;

public final class AlertDialogFragmentSetters {
    public static void setEmojiProcessor(AlertDialogFragment fragment, EmojiProcessor processor) {
        fragment.emojiProcessor = processor;
    }
}

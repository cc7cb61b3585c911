// Stand-in for AndroidX Emoji 1.1.0 (androidx.emoji:emoji), which no registry here serves.
// Only the members the app calls; the font request is never sent.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        // Both arguments are dropped; the library keeps the request to fetch the emoji font.
        super();
    }
}

// Stand-in for AndroidX Emoji 1.1.0 (androidx.emoji:emoji), which no registry here serves.
// Only the members the app calls; no emoji font is ever loaded, so the load state stays failed
// and text is returned unchanged.
package androidx.emoji.text;

import java.util.Objects;

public class EmojiCompat {

    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;

    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    /** Keeps one instance, like the library; the configuration is not used. */
    public static EmojiCompat init(Config config) {
        Objects.requireNonNull(config, "config cannot be null");
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    instance = new EmojiCompat();
                }
            }
        }
        return instance;
    }

    /** Like the library, fails when init has not been called. */
    public static EmojiCompat get() {
        EmojiCompat current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call "
                    + "EmojiCompat.init() first");
        }
        return current;
    }

    /** No emoji font can be loaded here. */
    public int getLoadState() {
        return LOAD_STATE_FAILED;
    }

    /** No emoji spans are added; the text is returned as it is. */
    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    /** The configuration handed to init. */
    public abstract static class Config {

        private boolean replaceAll;

        protected Config() {
        }

        public Config setReplaceAll(boolean replaceAll) {
            // The flag is kept, but nothing in this stub reads it, whereas the library uses it to
            // replace every emoji, not only those the system lacks.
            this.replaceAll = replaceAll;
            return this;
        }
    }
}

/*
 * Two app states, each with a fixed label that serves as its text form; fromLabel maps a label
 * back by exact, case-sensitive match.
 */
package com.zaltelor.mobile.core.utils;

import java.util.Locale;

/**
 * Whether the app is in the foreground or the background; the label travels in broadcasts and
 * fromLabel turns it back into a value.
 */
public enum AppState {
    FOREGROUND("Foreground"),
    BACKGROUND("Background");

    private final String label;

    AppState(String label) {
        this.label = label;
    }

    /**
     * A null or unknown label throws IllegalArgumentException.
     */
    public static AppState fromLabel(String label) {
        for (AppState state : values()) {
            if (state.label.equals(label)) {
                return state;
            }
        }
        // Locale.ENGLISH keeps the message format the same whatever the device locale is.
        throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unknown state %s.", label));
    }

    public String getLabel() {
        return label;
    }
}

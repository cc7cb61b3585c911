// Stand-in for libphonenumber-android's parse failure (see PhoneNumberUtil).
package io.michaelrocks.libphonenumber.android;

public class NumberParseException extends Exception {

    /**
     * Carries only a message; the library's exception also has an error type.
     */
    public NumberParseException(String message) {
        super(message);
    }
}

// Stand-in for libphonenumber-android (io.michaelrocks:libphonenumber-android), which no registry
// here serves. Only the members the app calls; there is no numbering metadata here, so no number
// can be confirmed as valid.
package io.michaelrocks.libphonenumber.android;

import android.content.Context;

public class PhoneNumberUtil {

    private PhoneNumberUtil() {
    }

    public static PhoneNumberUtil createInstance(Context context) {
        return new PhoneNumberUtil();
    }

    /** Validation is not available without the metadata, so the answer is always false. */
    public boolean isValidNumber(Phonenumber.PhoneNumber number) {
        return false;
    }
}

// Stand-in for libphonenumber-android (io.michaelrocks:libphonenumber-android), which no registry
// here serves. Only the members the app calls; each hands on to Google's libphonenumber (served on
// Maven Central), which holds the same numbering metadata and does the same work.
package io.michaelrocks.libphonenumber.android;

import android.content.Context;

public class PhoneNumberUtil {

    private final com.google.i18n.phonenumbers.PhoneNumberUtil util =
            com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();

    private PhoneNumberUtil() {
    }

    /**
     * The context is ignored; the Android library reads its metadata through it from assets, while
     * here Google's library supplies it.
     */
    public static PhoneNumberUtil createInstance(Context context) {
        return new PhoneNumberUtil();
    }

    public Phonenumber.PhoneNumber parse(CharSequence number, String defaultRegion) throws NumberParseException {
        Phonenumber.PhoneNumber parsed = new Phonenumber.PhoneNumber();
        try {
            util.parse(number, defaultRegion, parsed);
        } catch (com.google.i18n.phonenumbers.NumberParseException e) {
            throw new NumberParseException(e.getMessage());
        }
        return parsed;
    }

    public boolean isValidNumber(Phonenumber.PhoneNumber number) {
        return util.isValidNumber(number);
    }
}

// Stand-in for libphonenumber-android (io.michaelrocks:libphonenumber-android), which no registry
// here serves. Only the members the app calls; there is no numbering metadata here, so only
// numbers in international form parse, and validity is judged by their length alone.
package io.michaelrocks.libphonenumber.android;

import android.content.Context;

public class PhoneNumberUtil {

    private PhoneNumberUtil() {
    }

    public static PhoneNumberUtil createInstance(Context context) {
        return new PhoneNumberUtil();
    }

    /**
     * Reads "+", the country code and the national number (spaces, dots, dashes and brackets
     * ignored); without metadata the region is not used and the country code is taken as the first
     * two digits.
     */
    public Phonenumber.PhoneNumber parse(CharSequence numberToParse, String defaultRegion)
            throws NumberParseException {
        String number = numberToParse == null ? "" : numberToParse.toString().replaceAll("[\\s.()-]", "");
        if (!number.matches("\\+\\d{3,17}")) {
            throw new NumberParseException(NumberParseException.ErrorType.NOT_A_NUMBER,
                    "not a number in international form: " + numberToParse);
        }
        return new Phonenumber.PhoneNumber()
                .setCountryCode(Integer.parseInt(number.substring(1, 3)))
                .setNationalNumber(Long.parseLong(number.substring(3)));
    }

    /** Without the metadata, a number is valid when it has 8 to 15 digits in all (the E.164 bounds). */
    public boolean isValidNumber(Phonenumber.PhoneNumber number) {
        int digits = String.valueOf(number.getCountryCode()).length()
                + String.valueOf(number.getNationalNumber()).length();
        return digits >= 8 && digits <= 15;
    }
}

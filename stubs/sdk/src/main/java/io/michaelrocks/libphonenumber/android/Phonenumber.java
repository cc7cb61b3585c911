// Stand-in for libphonenumber-android's Phonenumber (see PhoneNumberUtil): Google's phone number type.
package io.michaelrocks.libphonenumber.android;

public final class Phonenumber {

    private Phonenumber() {
    }

    /** A country calling code and a national number. */
    public static class PhoneNumber extends com.google.i18n.phonenumbers.Phonenumber.PhoneNumber {
    }
}

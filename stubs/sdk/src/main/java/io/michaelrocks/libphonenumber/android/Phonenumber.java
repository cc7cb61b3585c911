// Stand-in for libphonenumber-android (io.michaelrocks:libphonenumber-android), which no registry
// here serves. Only the members the app calls.
package io.michaelrocks.libphonenumber.android;

public final class Phonenumber {

    private Phonenumber() {
    }

    /** A country calling code and a national number. */
    public static class PhoneNumber {

        private int countryCode;
        private long nationalNumber;

        public PhoneNumber() {
        }

        public int getCountryCode() {
            return countryCode;
        }

        public PhoneNumber setCountryCode(int value) {
            countryCode = value;
            return this;
        }

        public long getNationalNumber() {
            return nationalNumber;
        }

        public PhoneNumber setNationalNumber(long value) {
            nationalNumber = value;
            return this;
        }
    }
}

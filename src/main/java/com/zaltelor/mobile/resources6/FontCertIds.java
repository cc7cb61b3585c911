/*
 * Three int constants with consecutive values 2130903040 to 2130903042, inlined into callers at
 * compile time.
 */
package com.zaltelor.mobile.resources6;

public final class FontCertIds {
    public static final int com_google_android_gms_fonts_certs = 2130903040;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
}

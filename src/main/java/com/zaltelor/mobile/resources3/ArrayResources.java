/*
 * Declares int identifiers for array resources as compile-time constants, one per resource name.
 */
package com.zaltelor.mobile.resources3;

// Array resource identifiers.
public final class ArrayResources {
    /**
     * Values rise by one from field to field in declaration order; as static final constants they
     * are inlined into the code that uses them, so changing a value means recompiling those users.
     */
    public static final int com_google_android_gms_fonts_certs = 2130903040;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
    public static final int crypto_fingerprint_fallback_prefixes = 2130903043;
    public static final int crypto_fingerprint_fallback_vendors = 2130903044;
    public static final int hide_fingerprint_instantly_prefixes = 2130903045;
    public static final int security_auto_logout_section_labels = 2130903046;
    public static final int security_auto_logout_section_value = 2130903047;
}

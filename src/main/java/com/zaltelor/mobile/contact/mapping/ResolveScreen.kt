/*
 * Maps each resolve screen to the path sent as its Segment screen name. PARTNER and LENDER end in
 * a slash because an id is appended to them.
 */
package com.zaltelor.mobile.contact.mapping

enum class ResolveScreen(val path: String) {
    MISSED_PAYMENTS("/resolve/missed_payments"),
    NO_MISSED_PAYMENTS("/resolve/no_missed_payments"),
    RESOLVE_THIS("/resolve/resolvedthis"),
    DOESNT_LOOK_RIGHT("/resolve/not-right"),
    DIAGNOSIS_FEELINGS("/resolve/questions/feelings"),
    DIAGNOSIS_CONTACT_PREFERENCE("/resolve/questions/contactpreference"),
    OPTIONS("/resolve/options"),

    PARTNER("/resolve/partners/"),

    LENDERS_LIST("/resolve/lenders"),
    LENDER("/resolve/lender/")
}

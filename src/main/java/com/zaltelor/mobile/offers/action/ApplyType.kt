package com.zaltelor.mobile.offers.action

enum class ApplyType() {
    DYNAMIC_FORMS,
    EXTERNAL_REDIRECT,
    REDIRECT,
    DEEPLINK;

    companion object {

        // Unknown values fall back to REDIRECT; the singular "DYNAMIC_FORM" is accepted as DYNAMIC_FORMS
        fun fromString(applyTypeString: String) = try {
            // Exact enum names match first; the catch branch only runs for strings that are not a
            // constant name, including different case.
            valueOf(applyTypeString)
        } catch (e: IllegalArgumentException) {
            when (applyTypeString) {
                "DYNAMIC_FORM" -> DYNAMIC_FORMS
                else -> REDIRECT
            }
        }
    }
}

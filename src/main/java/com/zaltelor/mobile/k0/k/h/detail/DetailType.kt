/*
 * Categories of personal report data; fetchDetails rejects PERSONAL_INFORMATION and
 * TELEPHONE_NUMBER.
 */
package com.zaltelor.mobile.k0.k.h.detail

enum class DetailType {
    PERSONAL_INFORMATION,
    PUBLIC_INFORMATION,
    CONNECTIONS_AND_OTHER_NAMES,
    ELECTORAL_ROLL,
    PROTECTIVE_REGISTRATION,
    EMPLOYER,
    TELEPHONE_NUMBER
}

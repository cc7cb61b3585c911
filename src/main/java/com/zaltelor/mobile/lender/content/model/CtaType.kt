/*
 * Lists the four kinds of call to action that a CtaData can carry.
 */
package com.zaltelor.mobile.lender.content.model

enum class CtaType {
    REDIRECT,
    CALL,
    CHAT,
    SMS
}

/*
 * Lists the three kinds of button that FormButtonElement.buttonType can hold.
 */
package com.zaltelor.mobile.forms.domain

enum class FormButtonType {
    PRIMARY_CTA,
    SECONDARY_CTA,
    FORM_LINK
}

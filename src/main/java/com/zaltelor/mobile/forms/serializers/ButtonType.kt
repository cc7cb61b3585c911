/*
 * Maps a button's JSON type string to an enum constant through Gson serialized names; each
 * constant also keeps that same string in buttonType.
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.annotations.SerializedName

enum class ButtonType(val buttonType: String) {
    @SerializedName("submit")
    PRIMARY_CTA("submit"),
    @SerializedName("button")
    SECONDARY_CTA("button"),
    @SerializedName("back")
    BACK("back"),
    @SerializedName("form-link")
    FORM_LINK("form-link")
}

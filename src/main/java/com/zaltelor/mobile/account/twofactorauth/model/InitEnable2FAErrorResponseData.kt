/*
 * Models an init-enable failure as a Throwable carrying an InitErrorCode, a cool-down and a hint,
 * compared by value. All three fields are private, so outside this class they show only through
 * equals, hashCode and toString.
 */
package com.zaltelor.mobile.account.twofactorauth.model

internal class InitEnable2FAErrorResponseData(
    private val error: InitErrorCode,
    private val coolDownSeconds: Int?,
    private val hint: String?
) : Throwable() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val e = other as? InitEnable2FAErrorResponseData ?: return false
        return this.error == e.error &&
                this.coolDownSeconds == e.coolDownSeconds &&
                this.hint == e.hint
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        // Uses the same 31-multiplier scheme as Enable2FAErrorResponseData, with null fields
        // counting as 0.
        result = 31 * result + (coolDownSeconds?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InitEnable2FAErrorResponseData(error=$error, " +
                "coolDownSeconds=$coolDownSeconds, " +
                "hint=$hint)"
}

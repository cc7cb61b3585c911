/*
 * Models an enable failure as a Throwable, so it can travel as a stream error or be thrown, while
 * still comparing by value. Equality, hashing and toString all cover the same four fields, private
 * ones included, so stack traces play no part in equality.
 */
package com.zaltelor.mobile.account.twofactorauth.model

internal class Enable2FAErrorResponseData(
    val error: Enable2FAErrorCode,
    private val coolDownSeconds: Int?,
    val attemptsRemaining: Int?,
    private val hint: String?
) : Throwable() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A value of another type, or null, fails the safe cast and yields false.
        val e = other as? Enable2FAErrorResponseData ?: return false
        return this.error == e.error &&
                this.coolDownSeconds == e.coolDownSeconds &&
                this.attemptsRemaining == e.attemptsRemaining &&
                this.hint == e.hint
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        // Null fields hash as 0, and each step multiplies the running value by 31, so field order
        // matters: an error hash h with all other fields null gives 31*31*31*h, wrapping on Int
        // overflow.
        result = 31 * result + (coolDownSeconds?.hashCode() ?: 0)
        result = 31 * result + (attemptsRemaining?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        return result
    }

    /**
     * The private hint and coolDownSeconds show up here, so they appear wherever this error is
     * logged.
     */
    override fun toString(): String =
        "Enable2FAErrorResponseData(error=$error, " +
                "coolDownSeconds=$coolDownSeconds, " +
                "attemptsRemaining=$attemptsRemaining, " +
                "hint=$hint)"
}

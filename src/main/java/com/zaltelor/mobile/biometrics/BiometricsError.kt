/*
 * Throwable carrying a biometric failure's message, an optional wrapped throwable and an optional
 * numeric code, compared by value.
 */
package com.zaltelor.mobile.biometrics

class BiometricsError(
    override val message: String? = null,
    private val error: Throwable? = null,
    val errorCode: Int? = null
) : Throwable() {

    /**
     * Two errors are equal when message, wrapped throwable and code all match; hashCode below
     * combines the same three fields so equal errors hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometricsError) return false

        if (message != other.message) return false
        if (error != other.error) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BiometricsAuthenticationError(message=$message, error=$error, errorCode=$errorCode)"
    }
}

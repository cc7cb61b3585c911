/*
 * Defines the backend environments: three fixed ones, plus an Ephemeral one that carries any other
 * name. fromString maps a stored name onto one of them.
 */
package com.zaltelor.mobile.core.csapi

sealed class ApiEnvironment(open val name: String) {
    object Ci : ApiEnvironment("CI")
    object Staging : ApiEnvironment("STAGE")
    object Production : ApiEnvironment("PRODUCTION")
    data class Ephemeral(
        override val name: String,
    ) : ApiEnvironment(name)

    companion object {
        fun fromString(envString: String): ApiEnvironment {
            // Matching is exact and case-sensitive, so "stage" becomes Ephemeral("stage") rather
            // than Staging.
            return when (envString) {
                Ci.name -> Ci
                Staging.name -> Staging
                Production.name -> Production
                else -> Ephemeral(envString)
            }
        }
    }
}

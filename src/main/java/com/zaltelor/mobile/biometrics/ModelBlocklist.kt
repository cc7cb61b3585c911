/*
 * Says whether a given manufacturer and model combination is allowed.
 */
package com.zaltelor.mobile.biometrics

interface ModelBlocklist {
    fun isAllowed(manufacturer: String, model: String): Boolean
}

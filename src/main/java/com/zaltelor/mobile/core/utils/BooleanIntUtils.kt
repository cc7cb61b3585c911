/*
 * Converts Int flags to Boolean and back: only positive values are true; true maps to 1, false to
 * 0.
 */
package com.zaltelor.mobile.core.utils

class BooleanIntUtils {
    companion object {

        @JvmStatic
        fun intToBool(boolInt: Int) : Boolean {
            return boolInt > 0
        }

        @JvmStatic
        fun boolToInt(boolean: Boolean) : Int {
            return if (boolean) 1 else 0
        }

    }
}

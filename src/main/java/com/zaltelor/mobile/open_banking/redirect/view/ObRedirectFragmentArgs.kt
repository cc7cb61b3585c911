/*
 * Holds the screen's single "fragments" argument and converts it to and from a Bundle. Equality
 * and hash code depend only on that value, and a null value hashes to 0.
 */
package com.zaltelor.mobile.open_banking.redirect.view

import android.os.Bundle
import androidx.navigation.NavArgs

class ObRedirectFragmentArgs(
    val fragments: String?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fragments", this.fragments)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObRedirectFragmentArgs) return false

        if (fragments != other.fragments) return false

        return true
    }

    override fun hashCode(): Int {
        return fragments?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ObRedirectFragmentArgs(fragments=$fragments)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObRedirectFragmentArgs {
            bundle.setClassLoader(ObRedirectFragmentArgs::class.java.classLoader)
            val __fragments : String?
            if (bundle.containsKey("fragments")) {
                __fragments = bundle.getString("fragments")
            } else {
                throw IllegalArgumentException("Required argument \"fragments\" is missing and does not have an android:defaultValue")
            }
            return ObRedirectFragmentArgs(__fragments)
        }
    }
}

/*
 * Carries a course string and a PlanPage between a Bundle and a typed object: toBundle writes them
 * under the keys "course" and "plan", and fromBundle reads them back, rejecting missing or null
 * values. The plan is stored as Parcelable or Serializable depending on which interface PlanPage
 * implements, checked at runtime on the class.
 */
package com.zaltelor.mobile.coaching.presentation.plan.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltelor.mobile.core.provider.PlanPage
import java.io.Serializable

data class PlanFragmentArgs(
    val course: String,
    val plan: PlanPage
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            this.putString("course", this@PlanFragmentArgs.course)
            // Parcelable is tested first, so a PlanPage implementing both interfaces is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(PlanPage::class.java)) {
                this.putParcelable("plan", this@PlanFragmentArgs.plan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlanPage::class.java)) {
                this.putSerializable("plan", this@PlanFragmentArgs.plan as Serializable)
            } else {
                throw UnsupportedOperationException(PlanPage::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanFragmentArgs {
            // Uses this class's loader so that a Parcelable plan can be rebuilt with the app's own
            // classes when it is read.
            bundle.classLoader = PlanFragmentArgs::class.java.classLoader
            // Course is checked before plan, so a bundle missing both keys fails with the course
            // message.
            val __course : String?
            if (bundle.containsKey("course")) {
                __course = bundle.getString("course")
                if (__course == null) {
                    throw IllegalArgumentException("Argument \"course\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"course\" is missing and does not have an android:defaultValue")
            }
            val __plan : PlanPage?
            if (bundle.containsKey("plan")) {
                if (Parcelable::class.java.isAssignableFrom(PlanPage::class.java) ||
                    Serializable::class.java.isAssignableFrom(PlanPage::class.java)) {
                    // The cast throws ClassCastException if "plan" holds some other type; a stored
                    // null passes the cast and is rejected just below.
                    __plan = bundle.get("plan") as PlanPage?
                } else {
                    throw UnsupportedOperationException(PlanPage::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__plan == null) {
                    throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
            }
            return PlanFragmentArgs(__course, __plan)
        }
    }
}

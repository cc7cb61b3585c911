/*
 * Gets a fragment's coaching component from its application context, or null when detached or the
 * context cannot provide one.
 */
package com.zaltelor.mobile.coaching.extensions

import androidx.fragment.app.Fragment
import com.zaltelor.mobile.coaching.di.CoachingComponent
import com.zaltelor.mobile.coaching.di.CoachingComponentProvider

fun Fragment.coachingComponent(): CoachingComponent? = activity?.applicationContext?.let { context ->
    (context as? CoachingComponentProvider)?.coachingComponent()
}

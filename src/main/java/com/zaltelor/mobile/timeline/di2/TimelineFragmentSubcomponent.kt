package com.zaltelor.mobile.timeline.di2

import com.zaltelor.mobile.timeline.presentation.TimelineFragment
import dagger.android.AndroidInjector

/**
 * Injects a TimelineFragment with the bindings above once the fragment is attached.
 */
interface TimelineFragmentSubcomponent : AndroidInjector<TimelineFragment> {
    /**
     * Builds one subcomponent per fragment instance.
     */
    interface Factory : AndroidInjector.Factory<TimelineFragment>
}

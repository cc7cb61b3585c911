package com.zaltelor.mobile.timeline.di2

import com.zaltelor.mobile.timeline.presentation.TimelineFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects a TimelineFragment with the timeline modules' bindings once the fragment is attached.
 */
@Subcomponent(modules = [TimelineModule::class, com.zaltelor.mobile.timeline.di.TimelineModule::class, com.zaltelor.mobile.timeline.di.TimelineUrlModule::class])
interface TimelineFragmentSubcomponent : AndroidInjector<TimelineFragment> {
    /**
     * Builds one subcomponent per fragment instance.
     */
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<TimelineFragment>
}

/*
 * Dagger Android subcomponent that injects a VideoActivity, created by the parent component
 * through its factory.
 */
package com.zaltelor.mobile.video.di

import com.zaltelor.mobile.video.VideoActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface VideoActivitySubcomponent : AndroidInjector<VideoActivity> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<VideoActivity>
}

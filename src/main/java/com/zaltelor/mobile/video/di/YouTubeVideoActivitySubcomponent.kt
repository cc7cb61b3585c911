/*
 * Dagger Android subcomponent that injects a YouTubeVideoActivity, created by the parent component
 * through its nested factory.
 */
package com.zaltelor.mobile.video.di

import com.zaltelor.mobile.video.YouTubeVideoActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface YouTubeVideoActivitySubcomponent : AndroidInjector<YouTubeVideoActivity> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<YouTubeVideoActivity>
}

package com.zaltelor.mobile.video.di

import com.zaltelor.mobile.video.YouTubeVideoActivity
import dagger.android.AndroidInjector

/**
 * Dagger Android injector that performs member injection into a YouTubeVideoActivity.
 */
interface YouTubeVideoActivitySubcomponent : AndroidInjector<YouTubeVideoActivity> {

    interface Builder : AndroidInjector.Factory<YouTubeVideoActivity>
}

package com.zaltelor.mobile.video.di

import com.zaltelor.mobile.video.VideoActivity
import dagger.android.AndroidInjector

/**
 * Dagger Android injector that performs member injection into a VideoActivity.
 */
interface VideoActivitySubcomponent : AndroidInjector<VideoActivity> {

    interface Builder : AndroidInjector.Factory<VideoActivity>
}

/*
 * Lists what the coaching feature takes from an outer graph: a user-scoped Retrofit for its API
 * calls, navigation and link helpers, threading and resource providers, the profile use case, and
 * the in-app review launcher with its analytics. Because that graph implements this interface, the
 * coaching component can be built on top of it.
 */
package com.zaltelor.mobile.coaching.di

import android.content.Context
import com.zaltelor.mobile.apprate.InAppReviewAnalytics
import com.zaltelor.mobile.apprate.ReviewLauncher
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.EmojiProcessor
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.VzaarUrls
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import retrofit2.Retrofit

/**
 * What [CoachingComponent]'s modules and the coaching screens take from the signed-in user's
 * graph (which implements this interface).
 */
interface CoachingDependencies {
    @UserScopedMobileApi
    fun userRetrofit(): Retrofit
    fun context(): Context
    fun screenNavigator(): Navigator
    fun linkLauncher(): LinkLauncher
    fun activityNavigator(): ActivityNavigator
    fun schedulerProvider(): SchedulerProvider
    fun resourceProvider(): ResourceProvider
    fun profileUseCase(): ProfileUseCase
    fun vzaarUrls(): VzaarUrls
    fun emojiProcessor(): EmojiProcessor
    fun intentFactory(): IntentFactory
    fun reviewLauncher(): ReviewLauncher
    fun inAppReviewAnalytics(): InAppReviewAnalytics
}

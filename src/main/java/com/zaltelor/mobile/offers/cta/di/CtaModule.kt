/*
 * Dagger module whose provider builds a new DefaultCountdown on each call to satisfy Countdown
 * requests.
 */
package com.zaltelor.mobile.offers.cta.di

import com.zaltelor.mobile.countdown.Countdown
import com.zaltelor.mobile.countdown.DefaultCountdown
import dagger.Module
import dagger.Provides

@Module
class CtaModule {

    @Provides
    fun provideCtaState(): Countdown {
        return DefaultCountdown()
    }
}

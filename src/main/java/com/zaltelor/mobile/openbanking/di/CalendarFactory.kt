/*
 * Supplies a Calendar to the injection graph by calling OpenBankingModule.createCalendar on every
 * get().
 */
package com.zaltelor.mobile.openbanking.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Calendar

class CalendarFactory internal constructor(private val module: OpenBankingModule) : Factory<Calendar> {

    override fun get(): Calendar = provideCalendar(module)

    companion object CalendarFactoryCompanion {
        @JvmStatic
        fun create(module: OpenBankingModule): CalendarFactory = CalendarFactory(module)

        // A null result throws NullPointerException with the given message.
        fun provideCalendar(instance: OpenBankingModule): Calendar = Preconditions.checkNotNull(instance.createCalendar(),
            "Cannot return null from a non-@Nullable @Provides method")

    }
}

/*
 * Supplies Dagger with a UniversalNotifierApi by taking a Retrofit from its provider on each get()
 * and passing it to NotifierModule.provideApi. The companion can build the factory or run the
 * provision directly.
 */
package com.zaltelor.mobile.notifier.di

import com.zaltelor.mobile.universalnotifier.repository.UniversalNotifierApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class NotifierApiFactory(
    private val module: NotifierModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<UniversalNotifierApi> {

    override fun get(): UniversalNotifierApi {
        return provideApi(module, retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: NotifierModule, retrofitProvider: Provider<Retrofit>): NotifierApiFactory {
            return NotifierApiFactory(module, retrofitProvider)
        }

        fun provideApi(instance: NotifierModule, retrofit: Retrofit): UniversalNotifierApi {
            // Throws a NullPointerException with this message if the module returns null, so a
            // null API never reaches an injection site.
            return Preconditions.checkNotNull(
                instance.provideApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

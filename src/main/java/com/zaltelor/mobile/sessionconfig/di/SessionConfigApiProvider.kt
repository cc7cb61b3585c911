/*
 * Supplies the remote config API under the SessionConfigApi alias: get pulls a Retrofit from
 * retrofitProvider, and provideSessionConfigApi asks the module to build the interface from it,
 * null-checking the result.
 */
package com.zaltelor.mobile.sessionconfig.di

import com.zaltelor.mobile.session.config.remote.RemoteConfigApi as SessionConfigApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class SessionConfigApiProvider(
    private val module: SessionConfigModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<SessionConfigApi> {
    override fun get(): SessionConfigApi = provideSessionConfigApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: SessionConfigModule,
                retrofitProvider: Provider<Retrofit>): SessionConfigApiProvider =
                SessionConfigApiProvider(module, retrofitProvider)

        // Retrofit.create returns a proxy whose methods issue HTTP calls through that Retrofit's
        // base URL and client.
        fun provideSessionConfigApi(`module`: SessionConfigModule, retrofit: Retrofit):
                SessionConfigApi = Preconditions.checkNotNull(module.provideSessionConfigApi(retrofit),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}

/*
 * A Dagger factory for FormsExternalApi: get() takes a Retrofit from retrofitProvider and passes
 * it to FormsModule.provideFormsExternalApi, which creates the interface from it. Which Retrofit
 * the provider yields depends on whoever builds this factory, not on the factory itself.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.resources9.fileupload.upload.repository.FormsExternalApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class FormsExternalApiFactory(
    private val module: FormsModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<FormsExternalApi> {
    override fun get(): FormsExternalApi = provideFormsExternalApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: FormsModule, retrofitProvider: Provider<Retrofit>):
                FormsExternalApiFactory = FormsExternalApiFactory(module, retrofitProvider)


        // Throws a NullPointerException with this message if the module returns null.
        fun provideFormsExternalApi(module: FormsModule, retrofit: Retrofit): FormsExternalApi =
            Preconditions.checkNotNull(module.provideFormsExternalApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}

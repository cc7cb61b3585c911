/*
 * A Dagger factory that makes a FormsApi by asking FormsModule.provideFormsApi to create it from
 * the Retrofit supplied by retrofitProvider; each get() call repeats both steps.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.api.FormsApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class FormsApiFactory(
    private val module: FormsModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<FormsApi> {
    override fun get(): FormsApi = provideFormsApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: FormsModule, retrofitProvider: Provider<Retrofit>): FormsApiFactory =
            FormsApiFactory(module, retrofitProvider)


        // A null from the module fails at once with a NullPointerException.
        fun provideFormsApi(module: FormsModule, retrofit: Retrofit): FormsApi =
            Preconditions.checkNotNull(module.provideFormsApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}

/*
 * A Dagger module that wires the forms feature's network and domain layers. Two Retrofit instances
 * are in play: the one built here under the UPLOAD_HOST name, and one qualified
 * @UserScopedMobileApi that this module uses but does not provide. The qualifier on each parameter
 * decides which API interface is created from which Retrofit. From there the graph builds upward:
 * FormsApi feeds FormsRepository, which with FormsMapper makes GetFormUseCase, while FormsApi and
 * FormsExternalApi together feed FileUploadRepository and then FileUploadService.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.FileDownloader
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.forms.domain.DownloadFileUseCase
import com.zaltelor.mobile.forms.domain.DownloadFileUseCaseImpl
import com.zaltelor.mobile.forms.domain.FormsMapper
import com.zaltelor.mobile.forms.domain.GetFormUseCase
import com.zaltelor.mobile.forms.domain.GetFormUseCaseImpl
import com.zaltelor.mobile.forms.api.FormsApi
import com.zaltelor.mobile.forms.api.FormsRepository
import com.zaltelor.mobile.forms.api.FormsRepositoryImpl
import com.zaltelor.mobile.resources9.fileupload.upload.repository.FileUploadRepository
import com.zaltelor.mobile.resources9.fileupload.upload.repository.FileUploadRepositoryImpl
import com.zaltelor.mobile.resources9.fileupload.upload.repository.FormsExternalApi
import com.zaltelor.mobile.resources9.fileupload.upload.service.FileUploadService
import com.zaltelor.mobile.resources9.fileupload.upload.service.FileUploadServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class FormsModule {
    /**
     * The upload host's Retrofit, named so that it is not taken for the main API's.
     */
    @Provides
    @Named(UPLOAD_HOST)
    fun provideRetrofit(
        gsonFactory: GsonConverterFactory,
        httpClient: OkHttpClient
    ): Retrofit {
        // The file-upload API posts to this host. Retrofit resolves endpoint paths against it,
        // and RxJava2 call adapters let the interfaces return Rx types.
        return Retrofit.Builder()
            .baseUrl("https://s3-eu-west-2.amazonaws.com")
            .addConverterFactory(gsonFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient).build()
    }

    /**
     * The external file-upload API goes to the upload host; the forms API to the main API with
     * the signed-in user's token.
     */
    @Provides
    fun provideFormsExternalApi(@Named(UPLOAD_HOST) retrofit: Retrofit): FormsExternalApi {
        // retrofit.create returns a runtime proxy that implements the interface; since this
        // provider has no scope, each injection gets a new proxy.
        return retrofit.create(FormsExternalApi::class.java)
    }

    @Provides
    fun provideFormsApi(@UserScopedMobileApi retrofit: Retrofit): FormsApi {
        return retrofit.create(FormsApi::class.java)
    }

    /**
     * These providers have no scope, so each injection builds a new Impl. The concrete types are
     * chosen only here, so swapping an implementation means changing just the matching provider.
     */
    @Provides
    fun provideDownloadFileUseCase(downloadManagerWrapper: FileDownloader): DownloadFileUseCase =
        DownloadFileUseCaseImpl(downloadManagerWrapper)

    @Provides
    fun provideFormsRepository(
        mobileApi: FormsApi,
        schedulerProvider: SchedulerProvider
    ): FormsRepository =
        FormsRepositoryImpl(mobileApi, schedulerProvider)

    @Provides
    fun provideGetFormUseCase(
        formsRepository: FormsRepository,
        formsMapper: FormsMapper
    ): GetFormUseCase =
        GetFormUseCaseImpl(formsRepository, formsMapper)

    /**
     * The repository needs both interfaces: FormsApi from the user-scoped Retrofit and
     * FormsExternalApi from the upload-host Retrofit.
     */
    @Provides
    fun provideFileUploadRepository(
        mobileApi: FormsApi,
        formsExternalApi: FormsExternalApi,
        schedulerProvider: SchedulerProvider
    ): FileUploadRepository =
        FileUploadRepositoryImpl(mobileApi, formsExternalApi, schedulerProvider)

    @Provides
    fun provideFileUploadUseCase(fileUploadRepository: FileUploadRepository): FileUploadService =
        FileUploadServiceImpl(fileUploadRepository)

    companion object {
        // This qualifier string is shared by provideRetrofit's @Named and
        // provideFormsExternalApi's parameter. The two must match, or Dagger cannot find the
        // upload Retrofit for that parameter.
        const val UPLOAD_HOST = "forms_upload_host"
    }
}

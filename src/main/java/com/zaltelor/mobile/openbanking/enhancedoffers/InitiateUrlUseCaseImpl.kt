/*
 * Builds an InitiateDto from the provider id and two URLs read from the current source's query
 * string, then returns the repository's initiate Single unchanged. The success URL comes from
 * redirectPath and the failure URL from entryPath, and each falls back to the default path when
 * the source is null or lacks that parameter.
 */
package com.zaltelor.mobile.openbanking.enhancedoffers

import android.net.UrlQuerySanitizer
import com.zaltelor.mobile.open_banking.accounts.view.viewmodel.ObSourceDestinationUseCase
import com.zaltelor.mobile.openbanking.api.OpenBankingRepository
import com.zaltelor.mobile.openbanking.initiate.InitiateDto
import com.zaltelor.mobile.openbanking.initiate.OpenBankingInitiateUrlData
import io.reactivex.Single

class InitiateUrlUseCaseImpl(
  private val openBankingRepository: OpenBankingRepository,
  private val obSourceDestinationUseCase: ObSourceDestinationUseCase,
  private val urlQuerySanitizer: UrlQuerySanitizer
) : InitiateUrlUseCase {

    override fun getInitiateUrl(providerId: Int): Single<OpenBankingInitiateUrlData> {
        // Example: source "entryPath=a&redirectPath=b" gives success "b" and failure "a"; a null
        // source gives the default for both.
        val successUrl = redirectPath ?: DEFAULT_REDIRECT_PATH
        val failureUrl = entryPath ?: DEFAULT_REDIRECT_PATH
        val initiateDto = InitiateDto(providerId, successUrl, failureUrl)

        return openBankingRepository.initiate(initiateDto)
    }

    private val entryPath: String? get() = getQueryValue(ENTRY_PATH)
    private val redirectPath: String? get() = getQueryValue(REDIRECT_PATH)

    private fun getQueryValue(name: String): String? {
        return obSourceDestinationUseCase
            .getSource()
            ?.let {
                // Each lookup re-parses the source into the one injected sanitizer, so the two
                // getters parse it twice per request.
                urlQuerySanitizer.allowUnregisteredParamaters = true
                urlQuerySanitizer.parseQuery(it)
                urlQuerySanitizer.getValue(name)
            }
    }

    private companion object {
        const val DEFAULT_REDIRECT_PATH =
          "https://app.finance.example/my-account/bank-accounts"
        const val REDIRECT_PATH = "redirectPath"
        const val ENTRY_PATH = "entryPath"
    }
}

/*
 * Intercepts navigation requests and, for the forms destination, may send the user straight to the
 * offers results screen with a bundle built from the form request. Each path that does not throw
 * ends by calling the result callback once with the chosen destination and bundle. Other
 * destinations pass through unchanged.
 */
package com.zaltelor.mobile.b0.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import com.zaltelor.mobile.core.forms.FormCreationData
import com.zaltelor.mobile.core.forms.FormsResultsData
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.navigation.NavigationWithResult
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.offers.repository.OfferRepository
import java.security.InvalidParameterException

class FormCreationNavigator(
    resourceProvider: ResourceProvider,
    private val offersRepository: OfferRepository
) : NavigationWithResult {

    override fun navigateWithResult(@IdRes destination: Int, bundle: Bundle?, result: (Int, Bundle?) -> Unit) {
        if (destination == ResourceIds.navigation_forms) {
            // A forms request whose bundle is null or lacks the "form_creation" parcelable throws
            // instead of navigating, so callers must always supply it.
            val args = bundle?.getParcelable<FormCreationData>("form_creation")
                ?: throw InvalidParameterException("Missing KEY_FORM_CREATION_OBJECT in bundle.")
            // Goes straight to the offers results instead of the form when the repository accepts this vertical
            if (offersRepository.hasVertical(args.verticalId) && (args.appliedFilters == null || offersRepository.isEligibleForVertical(args.verticalId, args.appliedFilters))) {
                // The results data gets empty strings, a null and false in its fixed slots and the
                // job id looked up for the vertical. Vertical, product, filters, sort and loader
                // settings are copied from the request. Null applied filters skip the eligibility
                // check, so any vertical the repository has qualifies.
                val nextBundle = Bundle().apply {
                    putParcelable("form_result", FormsResultsData(
                        "", null, "", args.verticalId, args.verticalTitle, offersRepository.getJobId(args.verticalId),
                        false, args.productId, args.appliedFilters, args.sortCriterion,
                        args.shouldUseLegacyResultsLoader, args.resultsLoadingContentData))
                }

                // The callback gets the results destination and the new bundle, not the ones the
                // caller asked for.
                result.invoke(ResourceIds.navigation_offers_results, nextBundle)
            } else {
                // A vertical the repository rejects keeps the original forms destination and
                // bundle untouched.
                result.invoke(destination, bundle)
            }
        } else {
            result.invoke(destination, bundle)
        }
    }
}

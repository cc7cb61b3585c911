/*
 * Supplies a Predicate by casting the Context to CsAppLegacy and returning its configProvider; any
 * other Context type throws ClassCastException.
 */
package com.zaltelor.mobile.activities.legacy

import android.content.Context
import com.zaltelor.mobile.activities.CsAppLegacy
import com.zaltelor.mobile.i.predicates.Predicate
import com.zaltelor.mobile.i.predicates.PredicateProvider

class LegacyAppProvider(private val context: Context) : PredicateProvider {

    override fun getPredicate(): Predicate = (context as CsAppLegacy).configProvider
}

/*
 * Declares a completable update of the products preference flag.
 */
package com.zaltelor.mobile.settings2

import io.reactivex.Completable

interface ProductsPreferenceSetter {
    fun updateProductsPreference(enabled: Boolean): Completable
}

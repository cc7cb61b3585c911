/*
 * Contract for a store that creates temporary files as URI strings and can clear them.
 */
package com.zaltelor.mobile.registration

import io.reactivex.Completable
import io.reactivex.Single

interface TemporaryFileStore {

    var filePath: String?

    fun clearStorage(): Completable

    fun createTempFileUri(): Single<String>
}

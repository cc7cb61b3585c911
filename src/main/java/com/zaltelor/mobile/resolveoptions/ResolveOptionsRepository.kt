/*
 * Single read of resolve options as an RxJava Single.
 */
package com.zaltelor.mobile.resolveoptions

import com.zaltelor.mobile.resolveoptions.dto.ResolveOptionsDto
import io.reactivex.Single

interface ResolveOptionsRepository {
    fun getOptions(): Single<ResolveOptionsDto>
}

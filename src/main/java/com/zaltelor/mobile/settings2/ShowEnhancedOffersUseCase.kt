package com.zaltelor.mobile.settings2

import io.reactivex.Single

interface ShowEnhancedOffersUseCase {
    /**
     * Emits whether enhanced offers should be shown.
     */
    fun execute(): Single<Boolean>
}

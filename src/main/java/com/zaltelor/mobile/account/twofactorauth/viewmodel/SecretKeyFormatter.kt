package com.zaltelor.mobile.account.twofactorauth.viewmodel

import com.zaltelor.mobile.core.observe.DisposableViewModel

class SecretKeyFormatter : DisposableViewModel() {

    // Splits the secret into blocks of four characters, six blocks per line
    fun formatSecret(secret: String): String =
            secret.windowed(4, 4, true)
                    .windowed(6, 6, true)
                    .joinToString("\n") { it.joinToString(" ") }

}

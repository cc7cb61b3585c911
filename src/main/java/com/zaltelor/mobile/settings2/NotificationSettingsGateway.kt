/*
 * Declares completable operations that reset notification settings or toggle one setting
 * identified by an integer.
 */
package com.zaltelor.mobile.settings2

import io.reactivex.Completable

interface NotificationSettingsGateway {
    fun resetNotificationSettings(): Completable
    fun setNotificationSetting(setting: Int, enabled: Boolean): Completable
}

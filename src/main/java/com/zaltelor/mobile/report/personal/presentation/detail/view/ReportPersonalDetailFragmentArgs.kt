/*
 * Converts the detail screen's navigation arguments, a type string and a report id, between a
 * Bundle and a typed object. toBundle and fromBundle use the same keys, so the values survive a
 * round trip.
 */
package com.zaltelor.mobile.report.personal.presentation.detail.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportPersonalDetailFragmentArgs(
	val type: String,
	val id: Long,
) : NavArgs {
	fun toBundle(): Bundle {
		return Bundle().apply {
			putString("type", type)
			putLong("id", id)
		}
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ReportPersonalDetailFragmentArgs {
			bundle.classLoader = ReportPersonalDetailFragmentArgs::class.java.classLoader

			val type: String
			if (bundle.containsKey("type")) {
				type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
			} else {
				throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
			}

			val id: Long
			// getLong returns 0 for an absent key, so presence is checked first and a missing id
			// throws instead of silently becoming 0.
			if (bundle.containsKey("id")) {
				id = bundle.getLong("id")
			} else {
				throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
			}

			return ReportPersonalDetailFragmentArgs(
				type = type,
				id = id,
			)
		}
	}
}

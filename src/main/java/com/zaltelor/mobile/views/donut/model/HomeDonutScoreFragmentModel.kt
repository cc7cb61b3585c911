/*
 * Carries a donut score, its maximum and its draw settings across a Parcel, for example between
 * fragment arguments and a restored fragment. writeToParcel and createFromParcel must keep the
 * same field order: score, maxScore, then drawSettings.
 */
package com.zaltelor.mobile.views.donut.model

import android.os.Parcel
import android.os.Parcelable
import com.zaltelor.mobile.dashboard.presentation.view.data.DefaultDonutDrawSettings

data class HomeDonutScoreFragmentModel(
    val score: Int,
    val maxScore: Int,
    val drawSettings: DefaultDonutDrawSettings
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        parcel.writeInt(maxScore)
        parcel.writeParcelable(drawSettings, flags)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeDonutScoreFragmentModel> {
        /**
         * The model's class loader is passed so the nested settings class can be found, and the !!
         * throws if the settings read back as null.
         */
        override fun createFromParcel(parcel: Parcel): HomeDonutScoreFragmentModel {
            return HomeDonutScoreFragmentModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<DefaultDonutDrawSettings>(HomeDonutScoreFragmentModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<HomeDonutScoreFragmentModel?> {
            return arrayOfNulls(size)
        }
    }
}

package com.zaltelor.mobile.dashboard.presentation.view.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.zaltelor.mobile.design.dashboard.donut.DonutSegment

/**
 * The default template settings that dictate what and how elements of the dashboard
 * that have default values should be displayed
 * @param progress How much should the graph be filled, based on the number - expects 0 < n < 1
 * @param color The main color of the graph
 * @param gradientTopColor The top color of the gradient of the graph
 * @param gradientBottomColor The bottom color of the gradient of the graph
 * @param isDivisions Whether the graph will have ticks drawn
 * @param overHeadProgress The progress of the overhead arc
 * @param overHeadColor The color of the overhead arc
 * @param isDrawProgress Whether to draw the progress arc
 * @param secondaryArcColor The color of the secondary arc
 * @param isDrawSecondaryArc Whether to draw the secondary arc
 * @param shouldDrawGradient Whether to draw the gradient
 * @param shadowRadius The blur radius of the graph shadow
 * @param shadowXOffset shadow x offset
 * @param shadowYOffset shadow y offset
 * @param shadowColor shadow color
 * @param shouldRunInitialAnimation whether to run the graph animation on start
 */
data class DefaultDonutDrawSettings(
    var progress: Float = 0f,
    @param:ColorInt
    @get:ColorInt
    @field:ColorInt
    var color: Int = Color.WHITE,
    @ColorInt
    private var gradientTopColor: Int = 0,
    @ColorInt
    private var gradientBottomColor: Int = 0,
    private val isDivisions: Boolean = false,
    var overHeadProgress: Float = 0f,
    @ColorInt
    private var overHeadColor: Int = 0,
    var isDrawProgress: Boolean = false,
    @ColorInt
    override var secondaryArcColor: Int = Color.WHITE,
    private var isDrawSecondaryArc: Boolean = false,
    private val shouldDrawGradient: Boolean = false,
    val shadowRadius: Float = 5F,
    val shadowXOffset: Float = 0F,
    val shadowYOffset: Float = 0F,
    val shadowColor: Int = Color.BLACK,
    val shouldRunInitialAnimation: Boolean = false
) : Parcelable, DonutSegment {
    /**
     * bottomColor and the DonutSegment members below are derived from the private constructor fields, so the
     * parcel format stays in terms of those fields.
     */
    val bottomColor: Int
        get() = gradientBottomColor
    /**
     * Converts a 0..1 fraction to degrees. For example, a progress of 0.5 gives an arc 180 degrees
     * wide.
     */
    override val degrees: Float
        get() = 360 * progress
    /**
     * Same scaling as degrees. An overHeadProgress of 0.25 gives an offset of 90 degrees.
     */
    override val degreesOffset: Float
        get() = 360 * overHeadProgress
    override val divisions: Int
        get() = color
    override val primaryDivisions: Int
        get() = gradientTopColor
    override val secondaryDivisions: Int
        get() = gradientBottomColor
    override val colorRes: Int
        get() = overHeadColor
    override fun areDivisionsVisible(): Boolean = isDivisions
    override fun hasDivisions(): Boolean = shouldDrawGradient
    override fun hasSecondaryArc(): Boolean = isDrawSecondaryArc

    /**
     * Must read in the same order and with the same types that writeToParcel writes. Booleans come
     * back as any non-zero int meaning true.
     */
    private constructor(parcel: Parcel) : this(
        progress = parcel.readFloat(),
        color = parcel.readInt(),
        gradientTopColor = parcel.readInt(),
        gradientBottomColor = parcel.readInt(),
        isDivisions = parcel.readInt() != 0,
        overHeadProgress = parcel.readFloat(),
        overHeadColor = parcel.readInt(),
        isDrawProgress = parcel.readInt() != 0,
        secondaryArcColor = parcel.readInt(),
        isDrawSecondaryArc = parcel.readInt() != 0,
        shouldDrawGradient = parcel.readInt() != 0,
        shadowRadius = parcel.readFloat(),
        shadowXOffset = parcel.readFloat(),
        shadowYOffset = parcel.readFloat(),
        shadowColor = parcel.readInt(),
        shouldRunInitialAnimation = parcel.readInt() != 0
    )

    /**
     * Parcel has no boolean write here, so each flag is stored as an int of 1 or 0. All 16 fields
     * are always written, including defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(progress)
        parcel.writeInt(color)
        parcel.writeInt(gradientTopColor)
        parcel.writeInt(gradientBottomColor)
        parcel.writeInt(if (isDivisions) 1 else 0)
        parcel.writeFloat(overHeadProgress)
        parcel.writeInt(overHeadColor)
        parcel.writeInt(if (isDrawProgress) 1 else 0)
        parcel.writeInt(secondaryArcColor)
        parcel.writeInt(if (isDrawSecondaryArc) 1 else 0)
        parcel.writeInt(if (shouldDrawGradient) 1 else 0)
        parcel.writeFloat(shadowRadius)
        parcel.writeFloat(shadowXOffset)
        parcel.writeFloat(shadowYOffset)
        parcel.writeInt(shadowColor)
        parcel.writeInt(if (shouldRunInitialAnimation) 1 else 0)
    }

    /**
     * Nothing special such as file descriptors is written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Other view data classes call this creator directly to read settings embedded inline in their
     * own parcels.
     */
    companion object CREATOR : Parcelable.Creator<DefaultDonutDrawSettings> {
        override fun createFromParcel(parcel: Parcel): DefaultDonutDrawSettings {
            return DefaultDonutDrawSettings(parcel)
        }

        override fun newArray(size: Int): Array<DefaultDonutDrawSettings?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one challenge's text, its conditions, its target and progress counts, its points and its
 * completion flag, and lets the challenge pass between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because Parcel fields
 * carry no names. isComplete travels as an int, 1 or 0.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class Challenge(

        val id: String,
        val title: String,
        val description: String,
        val conditions: Array<String>,
        val event: String,
        val target: Int,
        val progress: Int,
        val points: Int,
        val isComplete: Boolean) : Parcelable {

    /**
     * Joins the conditions with "# " between them, so ["a", "b"] gives "a# b". An empty array
     * gives "".
     */
    val conditionsText: String
        get() = if (conditions.isEmpty()) "" else conditions.joinToString("# ")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeStringArray(conditions)
        dest.writeString(event)
        dest.writeInt(target)
        dest.writeInt(progress)
        dest.writeInt(points)
        dest.writeInt(if (isComplete) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> = object : Parcelable.Creator<Challenge> {
            override fun createFromParcel(source: Parcel): Challenge {
                // Reads the fields in the exact order writeToParcel wrote them. Each !! throws if
                // a null string or array was read back.
                return Challenge(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.createStringArray()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Challenge?> {
                return arrayOfNulls(size)
            }
        }
    }
}

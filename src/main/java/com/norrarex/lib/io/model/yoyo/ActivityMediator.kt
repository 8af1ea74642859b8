/*
 * Carries a mediator type with an optional id across Android parcels; the type travels by its enum
 * name and the id behind a presence flag, so reads must mirror the write order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class ActivityMediator(
    val type: Activity.ActivityMediatorType,
    val id: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // Null id writes only 0; id 7 writes 1 then 7.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityMediator> {
        override fun createFromParcel(parcel: Parcel): ActivityMediator {
            return ActivityMediator(
                Activity.ActivityMediatorType.valueOf(parcel.readString()!!),
                parcel.readInt().let { if (it != 0) parcel.readInt() else null }
            )
        }

        override fun newArray(size: Int): Array<ActivityMediator?> {
            return arrayOfNulls(size)
        }
    }

}

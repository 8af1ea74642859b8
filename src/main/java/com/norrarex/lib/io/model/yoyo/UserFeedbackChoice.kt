/*
 * Holds one feedback choice, an id and a name, that Gson reads and writes through its exposed
 * fields and that Android passes between components in a Parcel. writeToParcel writes the id and
 * then the name, and CREATOR calls the private Parcel constructor, which reads them back in that
 * same order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class UserFeedbackChoice(@Expose val id: Int,
                              @Expose val name: String): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFeedbackChoice> = object : Parcelable.Creator<UserFeedbackChoice> {
            override fun createFromParcel(source: Parcel): UserFeedbackChoice = UserFeedbackChoice(source)
            override fun newArray(size: Int): Array<UserFeedbackChoice?> = arrayOfNulls(size)
        }
    }

    /**
     * The reads must follow the order that writeToParcel uses; swapping them would put the wrong
     * values into each field.
     */
    private constructor(source: Parcel) : this(id = source.readInt(),
            name = source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel,
                               flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }
}

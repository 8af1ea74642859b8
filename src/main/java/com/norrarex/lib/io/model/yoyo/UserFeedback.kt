/*
 * Pairs a feedback entry with its transaction under an id, every field marked @Expose for Gson. It
 * parcels the int id followed by each nested object's own parcel data.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class UserFeedback(
	@field:Expose
	val id: Int,
	@field:Expose
	val feedback: CustomerFeedback,
	@field:Expose
	val transaction: UserFeedbackTransaction
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		feedback.writeToParcel(parcel, 0)
		transaction.writeToParcel(parcel, 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<UserFeedback> {
			// Reads in the order writeToParcel wrote: id, feedback, transaction; no presence flags
			// are written, so both nested objects must be present.
			override fun createFromParcel(parcel: Parcel): UserFeedback {
				return UserFeedback(
					parcel.readInt(),
					CustomerFeedback.CREATOR.createFromParcel(parcel),
					UserFeedbackTransaction.CREATOR.createFromParcel(parcel)
				)
			}

			override fun newArray(size: Int): Array<UserFeedback?> {
				return arrayOfNulls(size)
			}
		}
	}
}

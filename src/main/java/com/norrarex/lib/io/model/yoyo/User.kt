/*
 * Holds a user account read from JSON through Gson and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel share one field order. Booleans go as 1/0
 * ints, dates as Serializable and the enum by name. Nullable nested objects sit behind a 1/0
 * presence flag. Getters derive an effective activation state, a display name and
 * epoch-millisecond timestamps from stored fields.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class User(
	val id: Long,
	val email: String,
	val firstName: String,
	val lastName: String,
	val dateOfBirth: Date?,
	val phoneNumber: String?,
	val inviteCode: String?,
	val referralCode: String?,
	@SerializedName("activated") private val isActivated: Boolean,
	val verified: Boolean,
	val detailsConfirmed: Boolean,
	val phoneVerificationStatus: PhoneVerificationStatus,
	val hasFundingSource: Boolean,
	val autoTopup: AutoTopup,
	val paymentPolicy: String?,
	val hasRetailerGroup: Boolean,
	val discoverable: Boolean,
	val social: Array<String>? = arrayOf(),
	val segments: Array<String>? = arrayOf(),
	val deviceToken: DeviceToken?,
	val loyaltyCode: LoyaltyCode?,
	val createdAt: Date?,
	val cachedMixpanelUuid: String?,
	val updatedAt: Date?,
	val hasStudentEmail: Boolean = false
) : Parcelable {

	/**
	 * The JSON activated flag counts only with confirmed details, and a funding source can stand
	 * in for it: isActivated=false, hasFundingSource=true, detailsConfirmed=true gives true, while
	 * detailsConfirmed=false gives false whatever the other two are.
	 */
	val activated: Boolean
		get() = (isActivated || hasFundingSource) && detailsConfirmed

	val name: String
		get() = "$firstName $lastName"

	/**
	 * Epoch milliseconds, or 0 when the date is null, so a missing date reads the same as the
	 * epoch instant itself.
	 */
	internal val dateOfBirthLong: Long
		get() = dateOfBirth?.time ?: 0

	internal val createAtLong: Long
		get() = createdAt?.time ?: 0

	internal val updateAtLong: Long
		get() = updatedAt?.time ?: 0

	/**
	 * The write order here is the parcel layout; createFromParcel reads in exactly this order, so
	 * adding, removing or moving a field needs the same change there.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(email)
		parcel.writeString(firstName)
		parcel.writeString(lastName)
		parcel.writeSerializable(dateOfBirth)
		parcel.writeString(phoneNumber)
		parcel.writeString(inviteCode)
		parcel.writeString(referralCode)
		parcel.writeInt(if (isActivated) 1 else 0)
		parcel.writeInt(if (verified) 1 else 0)
		parcel.writeInt(if (detailsConfirmed) 1 else 0)
		// Stored by constant name; createFromParcel uses valueOf, which throws if the name is not
		// a constant of the enum.
		parcel.writeString(phoneVerificationStatus.name)
		parcel.writeInt(if (hasFundingSource) 1 else 0)
		autoTopup.writeToParcel(parcel, 0)
		parcel.writeString(paymentPolicy)
		parcel.writeInt(if (hasRetailerGroup) 1 else 0)
		parcel.writeInt(if (discoverable) 1 else 0)
		parcel.writeStringArray(social)
		parcel.writeStringArray(segments)
		// The flag tells the reader whether to call the nested type's CREATOR or to use null.
		if (deviceToken != null) {
			parcel.writeInt(1)
			deviceToken.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (loyaltyCode != null) {
			parcel.writeInt(1)
			loyaltyCode.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeSerializable(createdAt)
		parcel.writeString(cachedMixpanelUuid)
		parcel.writeSerializable(updatedAt)
		parcel.writeInt(if (hasStudentEmail) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<User> {
			// The three strings after the id are asserted with !!, so a parcel holding null for
			// email or either name throws NullPointerException.
			override fun createFromParcel(parcel: Parcel): User {
				return User(
					parcel.readLong(),
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readSerializable() as Date?,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					PhoneVerificationStatus.valueOf(parcel.readString()!!),
					parcel.readInt() != 0,
					AutoTopup.CREATOR.createFromParcel(parcel),
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.createStringArray(),
					parcel.createStringArray(),
					if (parcel.readInt() != 0) DeviceToken.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) LoyaltyCode.CREATOR.createFromParcel(parcel) else null,
					parcel.readSerializable() as Date?,
					parcel.readString(),
					parcel.readSerializable() as Date?,
					parcel.readInt() != 0
				)
			}

			override fun newArray(size: Int): Array<User?> {
				return arrayOfNulls(size)
			}
		}
	}
}

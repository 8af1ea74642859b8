/*
 * Voucher holds one voucher's data, filled from JSON through Gson, where the SerializedName keys
 * map JSON fields to differently named properties, and passed between Android components as a
 * Parcelable. writeToParcel writes every property in constructor order, and Creator reads them
 * back in that same order, so the two must always change together. The nullable Int, Double and
 * nested redemption are each preceded by a 1/0 presence flag. Helper members turn arrays into
 * display strings and dates into epoch milliseconds, and decide redemption limits and validity.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Voucher(
    val id: Long,
    val name: String?,
    val retailerId: Long = 0,
    val maxRedemptions: Int = 0,
    val redemptions: Int = 0,
    val code: String? = null,
    val entityId: Long = 0,
    val terms: String? = null,
    val expiresAt: Date? = null,
    override val createdAt: Date?,
    val primaryColor: String? = null,
    val primaryLogoImage: String? = null,
    val secondaryLogoImage: String? = null,
    val retailerName: String? = null,
    val category: String? = null,
    val userName: String? = null,
    val primaryAssetUrl: String? = null,
    val secondaryAssetUrl: String? = null,
    val redeemedAt: Date? = null,
    val eventDate: Date? = null,

    @SerializedName("displayOutlets")
    val displayOutletsArray: Array<String>?,
    val campaignId: Int?,

    @SerializedName("attributes")
    val attributesArray: Array<String>?,

    @SerializedName("isAvailableForAllOutlets")
    val availableAllOutlets: Boolean,

    val brandName: String?,
    val brandColour: String?,
    val brandMessage: String?,
    val brandLogo: String?,
    val isValid: Boolean,
    val rewardScheme: String?,
    val canShare: Boolean,
    val fixedAmount: Double? = null,
    val currency: String? = null,
    val timerExpiresAt: Date? = null,
    val redemption: VoucherRedemption? = null,
) : Parcelable, MyActivityItem {

  /**
   * Joins with ", ", so ["a", "b"] becomes "a, b"; a null array gives an empty string rather than
   * null.
   */
  fun getAttributes(): String = attributesArray?.joinToString(", ") ?: ""

  fun getDisplayOutlets(): String = displayOutletsArray?.joinToString(", ") ?: ""

  /**
   * Each write must line up with the matching read in Creator.createFromParcel; adding, removing
   * or reordering one field without the other shifts every later value.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(name)
    parcel.writeLong(retailerId)
    parcel.writeInt(maxRedemptions)
    parcel.writeInt(redemptions)
    parcel.writeString(code)
    parcel.writeLong(entityId)
    parcel.writeString(terms)
    parcel.writeSerializable(expiresAt)
    parcel.writeSerializable(createdAt)
    parcel.writeString(primaryColor)
    parcel.writeString(primaryLogoImage)
    parcel.writeString(secondaryLogoImage)
    parcel.writeString(retailerName)
    parcel.writeString(category)
    parcel.writeString(userName)
    parcel.writeString(primaryAssetUrl)
    parcel.writeString(secondaryAssetUrl)
    parcel.writeSerializable(redeemedAt)
    parcel.writeSerializable(eventDate)
    parcel.writeStringArray(displayOutletsArray)

    // A nullable primitive is written as 1 followed by the value, or as 0 alone; the reader checks
    // this flag before deciding whether to read the value.
    if (campaignId != null) {
      parcel.writeInt(1)
      parcel.writeInt(campaignId)
    } else {
      parcel.writeInt(0)
    }

    parcel.writeStringArray(attributesArray)
    // Booleans travel as 1 or 0 and are read back as "!= 0".
    parcel.writeInt(if (availableAllOutlets) 1 else 0)
    parcel.writeString(brandName)
    parcel.writeString(brandColour)
    parcel.writeString(brandMessage)
    parcel.writeString(brandLogo)
    parcel.writeInt(if (isValid) 1 else 0)
    parcel.writeString(rewardScheme)
    parcel.writeInt(if (canShare) 1 else 0)

    if (fixedAmount != null) {
      parcel.writeInt(1)
      parcel.writeDouble(fixedAmount)
    } else {
      parcel.writeInt(0)
    }

    parcel.writeString(currency)
    parcel.writeSerializable(timerExpiresAt)

    // The nested redemption is written inline after its flag and read back by
    // VoucherRedemption.CREATOR at the same position.
    if (redemption != null) {
      parcel.writeInt(1)
      redemption.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents() = 0

  /**
   * Returns epoch milliseconds, with 0 when the date is null, so a missing date sorts as the
   * earliest.
   */
  internal fun getCreatedAtLong(): Long = createdAt?.time ?: 0

  internal fun getExpiresAtLong(): Long = expiresAt?.time ?: 0

  internal fun getEventDateLong(): Long = eventDate?.time ?: 0

  internal fun getRedeemedAtLong(): Long = redeemedAt?.time ?: 0

  internal fun getTimerExpiresAtLong(): Long = timerExpiresAt?.time ?: 0

  /**
   * True only when the attributes contain exactly "nus-exclusive"; a null array gives false.
   */
  fun isNusLocked() = attributesArray != null && attributesArray.contains("nus-exclusive")

  /**
   * rewardScheme is nullable; Kotlin's equals on a null receiver returns false here instead of
   * throwing.
   */
  fun isReward() = rewardScheme.equals("STAMP_CARD")

  val hasRedemptionLimit get() = maxRedemptions > 0

  /**
   * A maxRedemptions of 0 means no limit and reports 1 left; with a max of 5 and 2 used, 3 are
   * left.
   */
  val redemptionsLeft get() = if (maxRedemptions == 0) 1 else maxRedemptions - redemptions

  /**
   * For TIMER, the redemption time plus the countdown in seconds must not pass timerExpiresAt; for
   * example, redeemedAt 1000 ms with countdown 60 gives 61000, which is valid against 70000, and
   * the isValid flag also passes it. Null times and countdown count as 0. CASHBACK is never valid,
   * and any other type or no redemption uses isValid.
   */
  internal fun isValidVoucher() = when (redemption?.type) {
    RedemptionType.TIMER -> (((redeemedAt?.time ?: 0) + (redemption.countdown
      ?: 0) * 1000) <= (timerExpiresAt?.time
      ?: 0)) || isValid
    RedemptionType.CASHBACK -> false
    else -> isValid
  }

  class Creator : Parcelable.Creator<Voucher> {
    override fun createFromParcel(parcel: Parcel): Voucher = Voucher(
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.createStringArray(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.createStringArray(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readSerializable() as Date?,
            if (parcel.readInt() != 0) VoucherRedemption.CREATOR.createFromParcel(parcel) else null
    )

    override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static Java field, which Android looks up when unparcelling a
     * Parcelable.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Voucher> = Creator()
  }
}

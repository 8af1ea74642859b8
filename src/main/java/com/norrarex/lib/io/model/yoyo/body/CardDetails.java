/*
 * Describes a payment card as an immutable value: expiry month and year, last four characters,
 * type, optional country, postcode and optional nickname. The constructor checks last4, type and
 * postcode for null before any assignment, so a failed check leaves no partly built object;
 * countryCode and nickname may stay null.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardDetails {
   /**
    * Plain ints with no range check, so values such as 0 or 13 for the month are stored as given.
    */
   private final int expMonth;
   private final int expYear;
   @NotNull
   private final String last4;
   @NotNull
   private final String type;
   /**
    * Written and read under the JSON key country, not countryCode.
    */
   @SerializedName("country")
   @Nullable
   private final String countryCode;
   @NotNull
   private final String postcode;
   @Nullable
   private final String nickname;
   
   public CardDetails(int expMonth, int expYear, @NotNull String last4, @NotNull String type, @Nullable String countryCode, @NotNull String postcode, @Nullable String nickname) {
      super();
      Intrinsics.checkNotNullParameter(last4, "last4");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(postcode, "postcode");
      this.expMonth = expMonth;
      this.expYear = expYear;
      this.last4 = last4;
      this.type = type;
      this.countryCode = countryCode;
      this.postcode = postcode;
      this.nickname = nickname;
   }
   
   @Nullable
   public final String getCountryCode() {
      return this.countryCode;
   }
   
   public final int getExpMonth() {
      return this.expMonth;
   }
   
   public final int getExpYear() {
      return this.expYear;
   }
   
   @NotNull
   public final String getLast4() {
      return this.last4;
   }
   
   @Nullable
   public final String getNickname() {
      return this.nickname;
   }
   
   @NotNull
   public final String getPostcode() {
      return this.postcode;
   }
   
   @NotNull
   public final String getType() {
      return this.type;
   }
}

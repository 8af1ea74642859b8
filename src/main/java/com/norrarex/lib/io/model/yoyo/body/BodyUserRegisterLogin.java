/*
 * Holds the immutable request body for user registration and login: credentials, names, card data,
 * a date of birth, a source array, a social token, metadata and a link value, all nullable. The
 * full constructor stores each argument as given. The mask constructor nulls the arguments its
 * bits mark and then delegates to the full constructor. The two short constructors pass fixed
 * masks to the mask constructor. Getters only return the stored references.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyUserRegisterLogin extends BodyRegistration {
   @Nullable
   private final String email;
   @Nullable
   private final String password;
   @Nullable
   private final String firstName;
   @Nullable
   private final String lastName;
   @Nullable
   private final String nusCardToken;
   /**
    * Written and read under the JSON key card_barcode rather than the field name, as are
    * cardVerificationCode and facebookToken under their own annotated keys, so renaming these Java
    * fields leaves the wire format unchanged; every unannotated field's key follows the field
    * naming policy of the Gson instance in use.
    */
   @SerializedName("card_barcode")
   @Nullable
   private final String cardBarcode;
   @SerializedName("card_verification_code")
   @Nullable
   private final String cardVerificationCode;
   @Nullable
   private final Date dateOfBirth;
   /**
    * Stored as the caller's array itself, with no copy, and getRegistrationSources returns that
    * same array.
    */
   @Nullable
   private final String[] registrationSources;
   @SerializedName("facebook_token")
   @Nullable
   private final String facebookToken;
   @Nullable
   private final BodyUserRegistrationLoginMetadata metadata;
   @Nullable
   private final String branchUrl;
   
   /**
    * Assigns each argument unchanged; no argument is checked, so any combination of nulls is
    * accepted.
    */
   public BodyUserRegisterLogin(@Nullable String email, @Nullable String password, @Nullable String firstName, @Nullable String lastName, @Nullable String nusCardToken, @Nullable String cardBarcode, @Nullable String cardVerificationCode, @Nullable Date dateOfBirth, @Nullable String[] registrationSources, @Nullable String facebookToken, @Nullable BodyUserRegistrationLoginMetadata metadata, @Nullable String branchUrl) {
      super();
      this.email = email;
      this.password = password;
      this.firstName = firstName;
      this.lastName = lastName;
      this.nusCardToken = nusCardToken;
      this.cardBarcode = cardBarcode;
      this.cardVerificationCode = cardVerificationCode;
      this.dateOfBirth = dateOfBirth;
      this.registrationSources = registrationSources;
      this.facebookToken = facebookToken;
      this.metadata = metadata;
      this.branchUrl = branchUrl;
   }
   
   // Each set bit of defaultsMask replaces the matching argument with null.
   public BodyUserRegisterLogin(String email, String password, String firstName, String lastName, String nusCardToken, String cardBarcode, String cardVerificationCode, Date dateOfBirth, String[] registrationSources, String facebookToken, BodyUserRegistrationLoginMetadata metadata, String branchUrl, int defaultsMask, DefaultConstructorMarker marker) {
      // Bits 0x1 through 0x800 follow the parameter order, email first and branchUrl last; for
      // example a mask of 0x3 nulls email and password and keeps the other ten arguments, and the
      // marker argument is never read.
      this((defaultsMask & 1) != 0 ? null : email, (defaultsMask & 2) != 0 ? null : password, (defaultsMask & 4) != 0 ? null : firstName, (defaultsMask & 8) != 0 ? null : lastName,
              (defaultsMask & 0x10) != 0 ? null : nusCardToken, (defaultsMask & 0x20) != 0 ? null : cardBarcode, (defaultsMask & 0x40) != 0 ? null : cardVerificationCode,
              (defaultsMask & 0x80) != 0 ? null : dateOfBirth, (defaultsMask & 0x100) != 0 ? null : registrationSources, (defaultsMask & 0x200) != 0 ? null : facebookToken,
              (defaultsMask & 0x400) != 0 ? null : metadata, (defaultsMask & 0x800) != 0 ? null : branchUrl);
   }
   
   @Nullable
   public final String getBranchUrl() {
      return this.branchUrl;
   }
   
   @Nullable
   public final String getCardBarcode() {
      return this.cardBarcode;
   }
   
   @Nullable
   public final String getCardVerificationCode() {
      return this.cardVerificationCode;
   }
   
   @Nullable
   public final Date getDateOfBirth() {
      return this.dateOfBirth;
   }
   
   @Nullable
   public final String getEmail() {
      return this.email;
   }
   
   @Nullable
   public final String getFacebookToken() {
      return this.facebookToken;
   }
   
   @Nullable
   public final String getFirstName() {
      return this.firstName;
   }
   
   @Nullable
   public final String getLastName() {
      return this.lastName;
   }
   
   @Nullable
   public final BodyUserRegistrationLoginMetadata getMetadata() {
      return this.metadata;
   }
   
   @Nullable
   public final String getNusCardToken() {
      return this.nusCardToken;
   }
   
   @Nullable
   public final String getPassword() {
      return this.password;
   }
   
   @Nullable
   public final String[] getRegistrationSources() {
      return this.registrationSources;
   }
   
   public BodyUserRegisterLogin(@NotNull String email, @NotNull String password) {
      // 4088 is 0xFF8, which sets every bit from 0x8 to 0x800 and leaves 0x1 and 0x2 clear, so
      // only email and password survive and the other ten fields become null.
      this(checkedParameter(email, "email"), checkedParameter(password, "password"), (String)null, (String)null, (String)null, (String)null, (String)null, (Date)null, (String[])null, (String)null, (BodyUserRegistrationLoginMetadata)null, (String)null, 4088, (DefaultConstructorMarker)null);
   }
   
   public BodyUserRegisterLogin() {
      // 4095 is 0xFFF, all twelve bits set, so every field ends up null.
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Date)null, (String[])null, (String)null, (BodyUserRegistrationLoginMetadata)null, (String)null, 4095, (DefaultConstructorMarker)null);
   }
   
   // Runs the parameter null check before delegating to another constructor.
   private static String checkedParameter(String value, String name) {
      // Java requires the this(...) call to come first in a constructor, so wrapping an argument
      // in this helper lets the null check run before delegation; it throws on null, naming the
      // parameter, and otherwise returns the value unchanged.
      Intrinsics.checkNotNullParameter(value, name);
      return value;
   }
}

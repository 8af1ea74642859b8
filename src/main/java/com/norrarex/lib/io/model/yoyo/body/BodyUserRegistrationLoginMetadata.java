/*
 * Wraps one required string, sent under the JSON key terminal_phone_registration, and is the type
 * of BodyUserRegisterLogin's metadata field; the constructor rejects null, so
 * getTerminalPhoneRegistration never returns null.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyUserRegistrationLoginMetadata {
   @SerializedName("terminal_phone_registration")
   @NotNull
   private final String terminalPhoneRegistration;
   
   public BodyUserRegistrationLoginMetadata(@NotNull String terminalPhoneRegistration) {
      super();
      Intrinsics.checkNotNullParameter(terminalPhoneRegistration, "terminalPhoneRegistration");
      this.terminalPhoneRegistration = terminalPhoneRegistration;
   }
   
   @NotNull
   public final String getTerminalPhoneRegistration() {
      return this.terminalPhoneRegistration;
   }
}

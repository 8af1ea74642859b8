/*
 * Boolean checks of phone-verification state. Three of them compare a PhoneVerificationStatus
 * against one enum constant by identity. The three User variants read the user's status and hand
 * it to the matching status check. Each method first rejects a null receiver through Intrinsics,
 * which throws.
 */
package com.norrarex.lib.io.model.yoyo;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerficationExtKt {
  public static final boolean isVerified(PhoneVerificationStatus $this$isVerified) {
    Intrinsics.checkNotNullParameter($this$isVerified, "$this$isVerified");
    return ($this$isVerified == PhoneVerificationStatus.VERIFIED);
  }

  public static final boolean isNotRequired(PhoneVerificationStatus $this$isNotRequired) {
    Intrinsics.checkNotNullParameter($this$isNotRequired, "$this$isNotRequired");
    return ($this$isNotRequired == PhoneVerificationStatus.NOT_REQUIRED);
  }

  public static final boolean isNotVerified(PhoneVerificationStatus $this$isNotVerified) {
    Intrinsics.checkNotNullParameter($this$isNotVerified, "$this$isNotVerified");
    return ($this$isNotVerified == PhoneVerificationStatus.NOT_VERIFIED);
  }

  public static final boolean isPhoneVerified(User $this$isPhoneVerified) {
    Intrinsics.checkNotNullParameter($this$isPhoneVerified, "$this$isPhoneVerified");
    // The delegate's own null check also applies to the value read here, so a user whose status is
    // null makes this call throw rather than return false.
    return isVerified($this$isPhoneVerified.getPhoneVerificationStatus());
  }

  public static final boolean isPhoneNotVerified(User $this$isPhoneNotVerified) {
    Intrinsics.checkNotNullParameter($this$isPhoneNotVerified, "$this$isPhoneNotVerified");
    // Not the negation of isPhoneVerified: a NOT_REQUIRED status makes both this and
    // isPhoneVerified return false.
    return isNotVerified($this$isPhoneNotVerified.getPhoneVerificationStatus());
  }

  public static final boolean isPhoneVerificationNotRequired(User $this$isPhoneVerificationNotRequired) {
    Intrinsics.checkNotNullParameter($this$isPhoneVerificationNotRequired, "$this$isPhoneVerificationNotRequired");
    return isNotRequired($this$isPhoneVerificationNotRequired.getPhoneVerificationStatus());
  }
}

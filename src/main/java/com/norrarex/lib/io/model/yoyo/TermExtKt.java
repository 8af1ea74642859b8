/*
 * Boolean checks on a Term. Three of them test its state against PENDING, ACCEPTED or WITHDRAWN.
 * The other three test its type against RETAILER_MARKETING, YOYO_TERMS or RETAILER_PRIVACY. Each
 * compares by identity with one enum constant, so a null state or type makes the related checks
 * return false, while a null Term throws through Intrinsics.
 */
package com.norrarex.lib.io.model.yoyo;

import kotlin.jvm.internal.Intrinsics;

public final class TermExtKt {
  public static final boolean isPending(Term $this$isPending) {
    Intrinsics.checkNotNullParameter($this$isPending, "$this$isPending");
    // A term in any other state, or with no state, is reported as not pending.
    return ($this$isPending.getState() == Term.State.PENDING);
  }

  public static final boolean isAccepted(Term $this$isAccepted) {
    Intrinsics.checkNotNullParameter($this$isAccepted, "$this$isAccepted");
    return ($this$isAccepted.getState() == Term.State.ACCEPTED);
  }

  public static final boolean isWithdrawn(Term $this$isWithdrawn) {
    Intrinsics.checkNotNullParameter($this$isWithdrawn, "$this$isWithdrawn");
    return ($this$isWithdrawn.getState() == Term.State.WITHDRAWN);
  }

  public static final boolean isRetailerMarketing(Term $this$isRetailerMarketing) {
    Intrinsics.checkNotNullParameter($this$isRetailerMarketing, "$this$isRetailerMarketing");
    // The type checks are independent of state, so a withdrawn term still reports its type.
    return ($this$isRetailerMarketing.getType() == Term.Type.RETAILER_MARKETING);
  }

  public static final boolean isYoyoTerms(Term $this$isYoyoTerms) {
    Intrinsics.checkNotNullParameter($this$isYoyoTerms, "$this$isYoyoTerms");
    return ($this$isYoyoTerms.getType() == Term.Type.YOYO_TERMS);
  }

  public static final boolean isRetailerPrivacy(Term $this$isRetailerPrivacy) {
    Intrinsics.checkNotNullParameter($this$isRetailerPrivacy, "$this$isRetailerPrivacy");
    return ($this$isRetailerPrivacy.getType() == Term.Type.RETAILER_PRIVACY);
  }
}

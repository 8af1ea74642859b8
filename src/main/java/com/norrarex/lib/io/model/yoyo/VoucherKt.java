/*
 * Holds one public string constant, STAMP_CARD.
 */
package com.norrarex.lib.io.model.yoyo;

public final class VoucherKt {
  public static final String STAMP_REWARD_SCHEME = "STAMP_CARD";
}

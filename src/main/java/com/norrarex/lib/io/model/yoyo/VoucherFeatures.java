/*
 * Voucher features, each carrying its string type; TIMER has the type "timer".
 */
package com.norrarex.lib.io.model.yoyo;

public enum VoucherFeatures {
  TIMER("timer");

  private final String type;

  VoucherFeatures(String type) {
    this.type = type;
  }

  public final String getType() {
    return this.type;
  }
}

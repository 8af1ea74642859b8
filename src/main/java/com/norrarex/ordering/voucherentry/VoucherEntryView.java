/*
 * Callbacks for the empty-code error, submitting a code and its progress state.
 */
package com.norrarex.ordering.voucherentry;

public interface VoucherEntryView {

  void showEmptyCodeError();

  void hideCodeError();

  void showSubmitting();

  void submitCode(String voucherCode);
}

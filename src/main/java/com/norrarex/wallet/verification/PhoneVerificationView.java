/*
 * Empty view contract the verification fragment implements for its presenter.
 */
package com.norrarex.wallet.verification;

public interface PhoneVerificationView {
}

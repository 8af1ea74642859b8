/*
 * Contract the verification fragment calls when its button is tapped.
 */
package com.norrarex.wallet.verification;

import com.norrarex.norrarex.presentation.mvp.Presenter;

public interface PhoneVerificationPresenter extends Presenter<PhoneVerificationView> {
    void onVerificationClicked();
}

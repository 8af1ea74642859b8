package com.norrarex.norrarex.addcard;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.linkCard.ThreeDsError;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

/**
 * Extends both loading interfaces, so implementers must provide both sets of methods; errors and
 * a missing connection are shown through ErrorView.
 */
public interface AddCardPresenter extends LoadingView, LoadingView2, ErrorView {
   void onNumberEntered(String number);

    void onNameEntered(String name);

    /**
     * iconRes is an Android resource id passed as a plain int.
     */
    void showCardTypeIcon(int iconRes);

    void onSubmitClicked();

    void onCancel();

    void onBackPressed();

    void onCardSaved();

    void onCardLoaded(PaymentCard card);

    void onScanRequested();

    void onNextClicked();

    void onThreeDsError(ThreeDsError error);

    void onVerificationComplete();

    void onDismissed();

    void onPostcodeEntered(String postcode);
}

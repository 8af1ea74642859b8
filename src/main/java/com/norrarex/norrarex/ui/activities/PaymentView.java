package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.Date;

/**
 * Extends BasePresenter2 with RedemptionView as its type argument. The methods below are display
 * and input commands.
 */
public interface PaymentView extends BasePresenter2<RedemptionView> {
    void hideConfirmation();

    void setLoadingVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void showCardPicker();

    void showConfirmation();

    void showDate(Date date);

    void showDatePicker();

    void showEndDate(Date date);

    void showMessage(String message);

    void showQRCode();

    void showRedemption();

    void showRetailers();

    void showStartDate(Date date);

    void showSuccess();

    void showTerms();

    void submitGooglePay(BodyGooglePay bodyGooglePay);
}

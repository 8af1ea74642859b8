/*
 * Fills three QRCodeRedemptionActivity fields through static setters: an AnalyticsTracker into
 * voucherRepository, a PushHandler into messageReceiver and a VoucherPresenter into presenter.
 * Each setter only stores its argument, with no null check, so order does not matter. No
 * dispatching Android injector is set here.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.app.receivers.PushHandler;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.voucher.VoucherPresenter;

import dagger.MembersInjector;

public abstract class QRCodeRedemptionActivityMembersInjector implements MembersInjector<QRCodeRedemptionActivity> {
    public static void injectNavigationHelper(QRCodeRedemptionActivity qRCodeRedemptionActivity, AnalyticsTracker analyticsTracker) {
        qRCodeRedemptionActivity.voucherRepository = analyticsTracker;
    }

    public static void injectBroadcastHandler(QRCodeRedemptionActivity qRCodeRedemptionActivity, PushHandler pushHandler) {
        qRCodeRedemptionActivity.messageReceiver = pushHandler;
    }

    public static void injectQRRedemptionPresenter(QRCodeRedemptionActivity qRCodeRedemptionActivity, VoucherPresenter voucherPresenter) {
        qRCodeRedemptionActivity.presenter = voucherPresenter;
    }
}

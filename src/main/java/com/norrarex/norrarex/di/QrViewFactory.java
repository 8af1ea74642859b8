/*
 * Returns the QR activity as its VoucherView through QRCodeRedemptionModule.provideQrView, and
 * checkNotNull throws NullPointerException if that yields null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.voucher.VoucherView;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class QrViewFactory implements Factory<VoucherView> {
  public static VoucherView provide(QRCodeRedemptionModule instance, QRCodeRedemptionActivity activity) {
    VoucherView voucherView = instance.provideQrView(activity);
    Preconditions.checkNotNull(voucherView);
    return voucherView;
  }
}

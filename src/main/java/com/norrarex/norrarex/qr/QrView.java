package com.norrarex.norrarex.qr;

import com.norrarex.norrarex.utils.otp.BarcodeCode;

/**
 * Callbacks the QR presenter uses to show codes and to ask whether the screen is visible.
 */
public interface QrView {
    void showCode(BarcodeCode barcode);
    void onCodeRefreshing();
    void onCodeRefreshed();
    boolean isVisible();
}

/*
 * Contract for turning a code string into a bitmap and redrawing it on its view.
 */
package com.norrarex.wallet.walletLoyalty;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

public interface BarcodePresenter {
    Bitmap encode(String code, int size) throws WriterException;

    void draw();

    void setCode(String code);
}

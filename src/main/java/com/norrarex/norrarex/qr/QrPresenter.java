/*
 * Presenter contract for a QR code that refreshes on a timer and can be paused, resumed and
 * rendered to a Bitmap.
 */
package com.norrarex.norrarex.qr;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.norrarex.norrarex.utils.otp.BarcodeData;

public interface QrPresenter {
    void setCode(BarcodeData barcodeData);
    boolean refresh();
    void resume();
    void pause();
    Bitmap createBitmap(String code, int size) throws WriterException;
}

/*
 * Sits between a BarcodeView2 and the bitmap encoder. setCode stores the code and calls draw,
 * which asks the view to recompute its bounds and then render; the view calls back into encode to
 * get the bitmap. The stored code is the only state kept between calls, and draw does nothing
 * until a code has been set.
 */
package com.norrarex.wallet.walletLoyalty;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.norrarex.norrarex.utils.QrCodeBitmap;

import java.util.EnumMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodePresenterImpl implements BarcodePresenter {
    private final Map<EncodeHintType, Object> hints;
    private String code;
    private final BarcodeView2 view;

    public BarcodePresenterImpl(BarcodeView2 view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        // Hints passed to every encode call: UTF-8 text and a zero margin, so the encoder adds no
        // border around the symbol.
        EnumMap enumMap = new EnumMap(EncodeHintType.class);
        this.hints = enumMap;
        enumMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        enumMap.put(EncodeHintType.MARGIN, 0);
    }

    @Override // com.norrarex.wallet.walletLoyalty.BarcodePresenter
    public Bitmap encode(String code, int size) throws WriterException {
        Intrinsics.checkNotNullParameter(code, "code");
        Bitmap bitmap = new QrCodeBitmap(code, size, this.hints).toBitmap();
        Intrinsics.checkNotNull(bitmap);
        return bitmap;
    }

    @Override // com.norrarex.wallet.walletLoyalty.BarcodePresenter
    public void draw() {
        String code = this.code;
        if (code != null) {
            this.view.updateBounds();
            this.view.renderBarcode(code);
        }
    }

    @Override // com.norrarex.wallet.walletLoyalty.BarcodePresenter
    public void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        draw();
    }
}

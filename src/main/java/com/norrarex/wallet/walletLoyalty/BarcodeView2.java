/*
 * Callbacks a barcode presenter uses to size and render the barcode.
 */
package com.norrarex.wallet.walletLoyalty;

public interface BarcodeView2 {
    void renderBarcode(String code);

    void updateBounds();
}

// Stands in for the ZBar barcode format list (me.dm7 barcodescanner): the formats a scanner is told to read.
package me.dm7.barcodescanner.zbar;

public class BarcodeFormat {
    public static final BarcodeFormat QRCODE = new BarcodeFormat("QRCODE");

    private final String name;

    private BarcodeFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

// Stands in for the ZBar scan result (me.dm7 barcodescanner): the text of one scanned code.
package me.dm7.barcodescanner.zbar;

public class Result {
    private String contents;

    public String getContents() {
        return contents;
    }
}

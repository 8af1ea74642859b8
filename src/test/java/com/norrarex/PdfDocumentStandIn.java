// Stands in for the platform's PDF renderer (android.graphics.pdf.PdfDocument), which Robolectric lacks.
package com.norrarex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.Page;
import android.graphics.pdf.PdfDocument.PageInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Pages draw onto a bitmap of the page size; writeTo writes a one-page PDF (no content) of the first page's size. */
@Implements(PdfDocument.class)
public class PdfDocumentStandIn {
    /**
     * Holds the PageInfo of each finished page, in order. writeTo reads only the first one.
     */
    private final List<PageInfo> pages = new ArrayList<>();

    /**
     * Gives each page a canvas over an ARGB_8888 bitmap of the page's width and height, so drawing
     * onto the page works. The Page is built through reflection on its constructor.
     */
    @Implementation
    protected Page startPage(PageInfo info) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
        return ReflectionHelpers.callConstructor(Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(Page page) {
        // Only pages passed to finishPage are recorded, so a started but unfinished page never
        // reaches writeTo.
        pages.add(page.getInfo());
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // With no finished page, get(0) throws IndexOutOfBoundsException.
        PageInfo page = pages.get(0);
        // Object 1 is the catalog, which points to the page tree in object 2, which lists one
        // page, object 3. The MediaBox takes the first page's size, for example 595 by 842 gives
        // [0 0 595 842].
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /Resources << >> /MediaBox [0 0 " + page.getPageWidth() + " " + page.getPageHeight() + "] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // The cross-reference table covers objects 0 to 3. Object 0 is the required free entry.
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each object's offset is the buffer length before it is appended. The header
            // "%PDF-1.4\n" is 9 characters, so object 1's entry reads 0000000009 00000 n, and
            // every entry is 20 bytes.
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // The byte offset where the xref table begins, written after startxref.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        // US-ASCII writes one byte per character, so the character offsets recorded above equal
        // the byte offsets in the file.
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Nothing is held open, so there is nothing to release.
     */
    @Implementation
    protected void close() {
    }
}

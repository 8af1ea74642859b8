/*
 * Reuses openReceipt and sharedFile from TransactionDetailActivityTest to reach the loaded receipt
 * and check the shared PDF file, with PdfDocumentStandIn installed as a Robolectric shadow through
 * @Config.
 */
package com.norrarex.activityfeed.ui.activities;

import static org.junit.Assert.assertEquals;

import com.norrarex.PdfDocumentStandIn;
import com.norrarex.activityfeed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** A transaction's receipt exported as PDF (ReceiptPdfGenerator) to a file that is shared, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfDocumentStandIn.class)
public class TransactionDetailPdfTest {

    @Test
    public void sharesTheReceiptAsPdf() throws Exception {
        TransactionDetailActivity activity = TransactionDetailActivityTest.openReceipt();

        activity.findViewById(R.id.activity_transaction_detail_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheets_pdf).performClick();
        File pdf = TransactionDetailActivityTest.sharedFile(activity, "application/pdf");
        // The name joins the two strings with nothing between them: "Harbour Coffee" +
        // "INV-TX-1001-1" + ".pdf".
        assertEquals("Harbour CoffeeINV-TX-1001-1.pdf", pdf.getName());
        // Only the first five bytes are compared, the "%PDF-" header that PDF files begin with;
        // Arrays.copyOf pads with zero bytes if the file is shorter.
        assertEquals("%PDF-", new String(Arrays.copyOf(Files.readAllBytes(pdf.toPath()), 5)));
    }
}

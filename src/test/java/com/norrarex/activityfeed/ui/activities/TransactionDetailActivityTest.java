/*
 * Goes from the feed tab's transactions sub-tab to the first transaction row and into
 * TransactionDetailActivity. It waits until the invoice number field shows "INV-TX-1001-1" as the
 * sign that the receipt has loaded. openReceipt and sharedFile are package-visible so
 * TransactionDetailPdfTest reuses the same path and file check. sharedFile reads the share chooser
 * the screen started, checks the wrapped send intent's MIME type against a regex, and maps the
 * stream URI's last segment into the invoices folder of the app's external files directory. The
 * second test drops the DetailedTransaction table before opening the receipt and recreates it
 * afterwards.
 */
package com.norrarex.activityfeed.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrarex.AppStart;
import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.adapter.TransactionViewHolder;
import com.norrarex.lib.database.DetailedTransactionTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * A transaction's receipt from the My Activity tab's transactions: loaded from the backend stand-in, then exported
 * as CSV to a file that is shared. (The PDF export: TransactionDetailPdfTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailActivityTest {

    @Test
    public void showsTheReceiptAndSharesItAsCsv() throws Exception {
        TransactionDetailActivity activity = openReceipt();

        activity.findViewById(R.id.activity_transaction_detail_export).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bottom_sheets_csv).performClick();
        // The exported file is read whole and must contain the invoice number; the regex accepts
        // either CSV MIME type.
        String csv = new String(Files.readAllBytes(sharedFile(activity, "text/csv|application/csv").toPath()));
        assertTrue(csv, csv.contains("INV-TX-1001-1"));
        // Choosing a format must also dismiss the bottom sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theReceiptLoadsWhenTheStoredReceiptsCannotBeRead() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // The table is dropped through the singleton open helper's writable database, the same one
        // the app reads stored receipts from.
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        db.execSQL("DROP TABLE DetailedTransaction");
        try {
            // The test passes only if openReceipt still reaches the loaded invoice number while
            // the table is missing.
            openReceipt(main);
        } finally {
            // The helper outlives this test in the class's JVM.
            DetailedTransactionTable.INSTANCE.createTable(db);
        }
    }

    /** Start signed in, My Activity's transactions tab, the first transaction: its receipt, loaded. */
    static TransactionDetailActivity openReceipt() throws Exception {
        return openReceipt(AppStart.signedIn());
    }

    static TransactionDetailActivity openReceipt(FragmentActivity main) throws Exception {
        // Tab index 3 is the feed; selecting its TabLayout tab 1 switches to the transactions
        // list, whose RecyclerView is looked up next.
        View feed = AppStart.openTab(main, 3).requireView();
        ((TabLayout) feed.findViewById(R.id.myactivity_tab_layout)).getTabAt(1).select();
        RecyclerView transactions = feed.findViewById(R.id.activity_transactions_fragment_recyclerview);
        AppStart.await("the transaction row", () -> transactionRow(transactions) != null);
        transactionRow(transactions).performClick();
        TransactionDetailActivity activity = AppStart.follow();
        TextView invoice = activity.findViewById(R.id.activity_transaction_detail_invoice_number_number);
        // contentEquals compares with whatever CharSequence the TextView holds, spanned or plain.
        AppStart.await("the receipt", () -> "INV-TX-1001-1".contentEquals(invoice.getText()));
        return activity;
    }

    private static View transactionRow(RecyclerView list) {
        // Unlike the feed helpers, this checks only children that are attached right now, without
        // scrolling, and returns the row's view, which is clicked directly.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof TransactionViewHolder) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The file behind the share chooser the screen started last. */
    static File sharedFile(TransactionDetailActivity activity, String types) {
        // getNextStartedActivity consumes the recorded start, so each export is checked against
        // exactly one chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // types is a regex, so "text/csv|application/csv" matches either type; the actual type is
        // the failure message.
        assertTrue(send.getType(), send.getType().matches(types));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        // Only the URI's last segment is used: a URI ending in "Harbour CoffeeINV-TX-1001-1.pdf"
        // maps to that name under invoices/ in the external files directory.
        File file = new File(activity.getExternalFilesDir(null), "invoices/" + uri.getLastPathSegment());
        assertTrue(file.getPath(), file.isFile());
        return file;
    }
}

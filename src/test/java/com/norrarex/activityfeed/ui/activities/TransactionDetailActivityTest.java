package com.norrarex.activityfeed.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.presentation.TransactionDetailPresenterImpl;
import com.norrarex.lib.cache.DetailedTransactionRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.android.AndroidInjector;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

/**
 * A transaction's receipt from the feed: loaded from the backend, then exported as CSV and shared. (The PDF export
 * draws on android.graphics.pdf.PdfDocument, which has no working backing under Robolectric.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TransactionDetailActivityTest.App.class)
public class TransactionDetailActivityTest {

    /** The app without its start-up work; the screen is injected as TransactionDetailPresenterModule does. */
    public static class App extends YoyoApplication {
        @Override
        public void onCreate() {
        }

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                TransactionDetailActivity activity = (TransactionDetailActivity) instance;
                activity.transactionDetailPresenter = new TransactionDetailPresenterImpl(activity.getLifecycleEvents(), activity,
                        new DetailedTransactionRepository(), new MessageBuilder(this));
                activity.analytics = none(AnalyticsTracker.class);
                activity.dataCache = none(AppConfigService.class);
                activity.experimentService = none(ExperimentService.class);
                activity.appNavigation = none(Navigator.class);
            };
        }

        @SuppressWarnings("unchecked")
        private <T> T none(Class<T> type) {
            return (T) Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) false : null);
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheReceiptAndSharesItAsCsv() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionDetailActivity.class)
                .putExtra("ModalActivity.EXTRA_TRANSACTION", "TX-1001-1");
        TransactionDetailActivity activity = Robolectric.buildActivity(TransactionDetailActivity.class, intent).setup().get();
        TextView invoice = activity.findViewById(R.id.activity_transaction_detail_invoice_number_number);
        for (int i = 0; i < 1200 && !"INV-TX-1001-1".contentEquals(invoice.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("INV-TX-1001-1", invoice.getText().toString());

        activity.findViewById(R.id.activity_transaction_detail_export).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bottom_sheets_csv).performClick();
        String csv = new String(Files.readAllBytes(sharedFile(activity, "text/csv|application/csv").toPath()));
        assertTrue(csv, csv.contains("INV-TX-1001-1"));
        assertFalse(sheet.isShowing());
    }

    /** The file behind the share chooser the screen started last. */
    private static File sharedFile(TransactionDetailActivity activity, String types) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getType(), send.getType().matches(types));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        File file = new File(activity.getExternalFilesDir(null), "invoices/" + uri.getLastPathSegment());
        assertTrue(file.getPath(), file.isFile());
        return file;
    }
}

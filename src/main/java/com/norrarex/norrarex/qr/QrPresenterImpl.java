/*
 * Shows a time-based barcode and renews it on a java.util.Timer that ticks every second. setCode
 * stores the BarcodeData source and starts the timer. Each tick calls refresh, which may build a
 * new code from the current time and push it to QrView, then increments secondsElapsed. pause
 * cancels the timer but leaves running set, so a later resume restarts it. Timer callbacks, and
 * the view calls they make, run on the Timer's own thread.
 */
package com.norrarex.norrarex.qr;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.utils.QrCodeBitmap;
import com.norrarex.norrarex.utils.otp.BarcodeCode;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class QrPresenterImpl implements QrPresenter {
    private final QrView view;
    private final RegionAnalyticsTracker analytics;
    private final Map<EncodeHintType, Object> hints;

    private BarcodeData source;
    private BarcodeCode currentCode;
    private Timer timer;
    private boolean running;
    private int secondsElapsed;

    /**
     * refresh compares secondsElapsed with this value using ==, so the count must land exactly on
     * 30 to trigger that condition.
     */
    private final int refreshSeconds = 30;
    private final int intervalMillis = 1000;


    public QrPresenterImpl(QrView view, RegionAnalyticsTracker mixPanelInstanceService) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(mixPanelInstanceService, "mixPanelInstanceService");
        this.view = view;
        this.analytics = mixPanelInstanceService;
        // These encoding hints are shared by every createBitmap call: text is encoded as UTF-8 and
        // the margin around the code is zero.
        this.hints = new EnumMap<>(EncodeHintType.class);
        this.hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        this.hints.put(EncodeHintType.MARGIN, Integer.valueOf(0));
    }

    @Override
    public Bitmap createBitmap(String code, int size) throws WriterException {
        Intrinsics.checkNotNullParameter(code, "code");
        QrCodeBitmap qrCodeBitmap = new QrCodeBitmap(code, size, hints);
        Bitmap bitmap = qrCodeBitmap.toBitmap();
        Intrinsics.checkNotNull(bitmap);
        return bitmap;
    }

    @Override
    public void resume() {
        if (this.running) {
            startTimer();
        }
    }

    @Override
    public void pause() {
        // cancel stops future ticks and purge drops cancelled tasks; nulling the field lets
        // startTimer call this safely before creating a new Timer.
        Timer timer = this.timer;
        if (timer != null) {
            Intrinsics.checkNotNull(timer);
            timer.cancel();
            timer = this.timer;
            Intrinsics.checkNotNull(timer);
            timer.purge();
            this.timer = null;
        }
    }

    @Override
    public boolean refresh() {
        // A refresh runs when the 30-second mark is reached, when no code exists yet, or whenever
        // the view reports itself visible, so a visible view regenerates on every tick. It returns
        // true in all of these cases, even if updateCode did nothing because no source was set.
        if (this.secondsElapsed == this.refreshSeconds || this.currentCode == null || this.view.isVisible()) {
            try {
                if (false) {
                    throw (YoyoException) null;
                }
                updateCode();
            } catch (YoyoException e) {
                AnalyticsTracker analyticsTracker = this.analytics;
                String name = QrPresenterImpl.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, "this.javaClass.name");
                analyticsTracker.logError(e, name);
            }
        } else {
            return false;
        }

        return true;
    }

    public void updateCode() {
        if (this.source != null) {
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
            Date calendarTime = calendar.getTime();

            BarcodeData barcodeData = this.source;
            Intrinsics.checkNotNull(barcodeData);
            Intrinsics.checkNotNullExpressionValue(calendarTime, "calendarTime");
            this.currentCode = barcodeData.createBuilder(calendarTime);
            // Seconds into the current 30-second window of wall-clock time. At 1,000,045,500 ms
            // the remainder is 25,500 ms, giving 25. Ticks then raise it to 26 through 29, and it
            // reaches 30 on the fifth tick.
            this.secondsElapsed = (int) TimeUnit.MILLISECONDS.toSeconds(calendarTime.getTime() % ((long) 30000));
            this.view.onCodeRefreshing();
            BarcodeCode barcodeCode = this.currentCode;
            if (barcodeCode != null) {
                this.view.showCode(barcodeCode);
            }
        }
    }

    public void tick() {
        boolean refreshed = refresh();
        if (refreshed) {
            this.view.onCodeRefreshed();
        }
        // The increment happens after refresh, so the value set by updateCode is counted from the
        // following tick.
        this.secondsElapsed = this.secondsElapsed + 1;
    }

    /**
     * The running flag is set before anything else so that resume restarts the timer after a
     * pause. pause runs first so that an existing Timer is cancelled rather than left ticking next
     * to the new one.
     */
    public void startTimer() {
        this.running = true;
        pause();
        this.timer = new Timer();
        Timer timer = this.timer;
        Intrinsics.checkNotNull(timer);
        // A delay of 0 makes the first tick run at once, then every intervalMillis (1000 ms).
        timer.schedule(new QrTickTask(), 0, (long) this.intervalMillis);
    }

    @Override
    public void setCode(BarcodeData code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.source = code;
        startTimer();
    }

    /**
     * Each run forwards to tick on the enclosing presenter, so all timer work happens on the Timer
     * thread.
     */
    private final class QrTickTask extends TimerTask {
        public QrTickTask() {
        }

        @Override
        public final void run() {
            QrPresenterImpl.this.tick();
        }
    }
}

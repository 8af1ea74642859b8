// Stand-in for the pay-by-bank merchant library's popup helper (shrunk util.c): no bank app here, so a payment stays unpaid.
package com.jalveza.library.merchant.util;

import android.app.Activity;

import com.jalveza.library.merchant.callback.PaymentStatusCallback;

public final class PopupUtils {

    /** What the bank app answers next; unpaid (expired) unless a test sets another outcome. */
    public enum Outcome { EXPIRED, RETRY, DISMISS, UNDETERMINED }

    public static Outcome nextOutcome = Outcome.EXPIRED;

    public static int progressShown;

    private PopupUtils() {
    }

    public static void showLoadingPopup(Activity activity) {
        progressShown++;
    }

    public static void showStatusPopup(Activity activity, String aptrId, String brn,
                                       PaymentStatusCallback callback, long timeoutMillis) {
        switch (nextOutcome) {
            case RETRY:
                callback.onRetry();
                break;
            case DISMISS:
                callback.onSilentDismiss();
                break;
            case UNDETERMINED:
                callback.onUndetermined();
                break;
            default:
                callback.onExpired();
        }
    }
}

// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet): a billing service; no payment sheet exists here, so nothing is shown and no result comes back.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
    }
}

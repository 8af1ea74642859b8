// Stand-in for Google Pay's AutoResolveHelper: a refused task shows no payment sheet.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }
}

/*
 * Reads the component chosen in a share chooser from the broadcast's EXTRA_CHOSEN_COMPONENT extra,
 * turns its package name into that app's label through the PackageManager, and logs the label with
 * a newly built analytics tracker. When the label cannot be found it logs "Unknown". An exception
 * anywhere, such as a package the PackageManager cannot find, goes to the catch block.
 */
package com.norrarex.norrarex.app.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norrarex.norrarex.analytics.AnalyticsTrackerImpl;
import com.norrarex.norrarex.utils.AnalyticsEvents;
import com.norrarex.norrarex.utils.AnalyticsProperties;
import com.norrarex.norrarex.utils.AnalyticsStrings;

public final class AddressShareReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ApplicationInfo applicatonInfo = null;
            PackageManager packageMgr;
            // The lookup is skipped when context or its PackageManager is null, which leaves
            // applicatonInfo null and the name "Unknown".
            if ((context != null) && ((packageMgr = context.getPackageManager()) != null)) {
                Object shareApp = null;
                Bundle extras;
                if ((intent != null) && ((extras = intent.getExtras()) != null))
                    shareApp = extras.get(Intent.EXTRA_CHOSEN_COMPONENT);
                // An extra that is absent or is not a ComponentName is treated as no chosen
                // component.
                ComponentName component = shareApp instanceof ComponentName ? (ComponentName) shareApp : null;
                String pkgName = component != null ? component.getPackageName() : null;
                // With no component, an empty package name is looked up, and a lookup that throws
                // lands in the catch block.
                applicatonInfo = packageMgr.getApplicationInfo(pkgName == null ? "" : pkgName, 0);
            }
            CharSequence appName = "Unknown";
            // applicatonInfo is non-null only if context was non-null, so this second
            // getPackageManager call never runs on a null context.
            if (applicatonInfo != null && (packageMgr = context.getPackageManager()) != null) {
                CharSequence label = packageMgr.getApplicationLabel(applicatonInfo);
                if (label != null) {
                    appName = label;
                }
            }
            // Each broadcast builds a new tracker with its own helper objects, and the receiver
            // keeps no state between calls.
            if (context != null)
                new AnalyticsTrackerImpl(context, new AnalyticsEvents(context), new AnalyticsProperties(context), new AnalyticsStrings(context)).logAppUsed(appName.toString());
        } catch (Exception exception) {
            // falls back to the tracker's default app name, "Unknown"
            if (context != null)
                new AnalyticsTrackerImpl(context, new AnalyticsEvents(context), new AnalyticsProperties(context), new AnalyticsStrings(context)).logAppUsed("Unknown");
        }
    }
}

// Plain stand-in for Firebase Crashlytics (crash reporting service): reports go to the local log only.
package com.google.firebase.crashlytics;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private static final Logger LOG = Logger.getLogger("Crashlytics");

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        LOG.fine(message);
    }

    public void recordException(Throwable throwable) {
        LOG.log(Level.FINE, "non-fatal", throwable);
    }

    public void setUserId(String id) {
        LOG.fine("user " + id);
    }
}

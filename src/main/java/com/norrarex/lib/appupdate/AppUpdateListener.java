/*
 * Five callbacks reporting an app update's outcome: error, none available, downloaded, cancelled
 * or failed.
 */
package com.norrarex.lib.appupdate;

import com.norrarex.lib.io.model.yoyo.AppUpdateError;

public interface AppUpdateListener {
    void onUpdateError(AppUpdateError error);
    void onNoUpdateAvailable();
    void onUpdateDownloaded();
    void onUpdateCancelled();
    void onUpdateFailed(Throwable throwable);
}

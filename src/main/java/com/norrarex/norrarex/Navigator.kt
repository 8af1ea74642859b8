package com.norrarex.norrarex

import android.app.Activity
import android.content.Intent

/**
 * Static navigation for screens that only hold their activity. openHome starts the app's launcher
 * on a cleared task; for a signed-in user it routes straight on to the home screen.
 */
object Navigator {

    @JvmStatic
    fun openHome(activity: Activity?) {
        activity ?: return
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}

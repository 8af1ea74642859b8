/*
 * Finishes the given activity with RESULT_FIRST_USER whenever the dialog it is attached to is
 * dismissed, by any means.
 */
package com.norrarex.norrarex.fragments

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

internal class FinishOnDismissListener(
    private val activity: FragmentActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        activity.setResult(Activity.RESULT_FIRST_USER)
        activity.finish()
    }
}

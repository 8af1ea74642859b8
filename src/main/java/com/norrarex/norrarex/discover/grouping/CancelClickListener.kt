/*
 * Shared, stateless button listener that dismisses its dialog whatever button index arrives.
 */
package com.norrarex.norrarex.discover.grouping

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}

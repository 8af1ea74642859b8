/*
 * Shared, stateless button listener that closes its dialog, ignoring the button index.
 */
package com.norrarex.norrarex.redeemvoucher

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}

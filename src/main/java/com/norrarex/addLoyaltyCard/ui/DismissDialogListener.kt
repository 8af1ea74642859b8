/*
 * A single stateless click listener that dismisses whatever dialog it is attached to.
 */
package com.norrarex.addLoyaltyCard.ui

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

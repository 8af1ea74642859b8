/*
 * A shared click listener that dismisses the dialog whose button was pressed.
 */
package com.norrarex.addLoyaltyCard.ui

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/*
 * Dialog button listener that only dismisses its dialog. One shared instance is used as the
 * outlets dialog's cancel button.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

/*
 * Shared stateless click listener that dismisses whichever dialog's button was clicked; the
 * outlets dialog uses it for cancel.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    DismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

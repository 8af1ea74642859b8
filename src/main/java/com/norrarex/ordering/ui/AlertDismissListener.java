/*
 * Shared, stateless click listener that only dismisses its dialog, whichever button was pressed.
 */
package com.norrarex.ordering.ui;

import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnClickListener {
    public static final AlertDismissListener INSTANCE = new AlertDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

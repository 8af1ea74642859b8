/*
 * Dismisses its dialog and does nothing more; PreOrderDayViewHolder uses it for the phone dialog's
 * not-now button.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.content.DialogInterface;

final class PreOrderPhoneNotVerifiedDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int buttonId) {
        dialog.dismiss();
    }
}

/*
 * Dialog button listener that only dismisses the dialog it is clicked in. It holds no state, so
 * the single INSTANCE can be shared by any number of dialogs.
 */
package com.norrarex.norrarex.fragments;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener INSTANCE = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}

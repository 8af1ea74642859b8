/*
 * Stateless click handler that dismisses whichever dialog it is attached to, shared through one
 * static instance.
 */
package com.norrarex.friendsyoyo.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
   public static final DismissDialogListener INSTANCE = new DismissDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}

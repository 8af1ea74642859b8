/*
 * Dialog button listener that only dismisses the dialog; it holds no state, so one shared instance
 * serves every dialog.
 */
package com.norrarex.norrarex.settings.preferences;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener INSTANCE = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}

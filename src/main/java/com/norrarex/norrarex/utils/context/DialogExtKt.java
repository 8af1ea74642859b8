package com.norrarex.norrarex.utils.context;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

public final class DialogExtKt {
    /**
     * Shows the dialog with the given view, full width and wrapped height, at the bottom of the screen.
     */
    public static final void showBottomSheet(Dialog $this$openBottomSheetDialog, View view) {
        $this$openBottomSheetDialog.setContentView(view);
        // Cancelable, so back or an outside touch can dismiss it.
        $this$openBottomSheetDialog.setCancelable(true);
        Window window = $this$openBottomSheetDialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to
            // the content.
            window.setLayout(-1, -2);
        }
        Window window2 = $this$openBottomSheetDialog.getWindow();
        if (window2 != null) {
            // Without a window, the dialog is still shown.
            window2.setGravity(Gravity.BOTTOM);
        }
        $this$openBottomSheetDialog.show();
    }
}

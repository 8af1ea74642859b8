/*
 * Shows and dismisses one LoadingDialog bound to the given Context, and keeps the dialog it
 * created in a field so that repeated show calls do not stack dialogs. showDialog creates and
 * shows a new dialog only when none is showing, and dismissDialog dismisses the one that is
 * showing and clears the field. Every other public method forwards to one of these two.
 */
package com.norrarex.norrarex.utils;

import android.app.Dialog;
import android.content.Context;

import com.norrarex.norrarex.ui.views.LoadingDialog;

public final class ContextHelper {

    private final Context context;

    /**
     * The dialog most recently created by showDialog; it is reset to null only when dismissDialog
     * finds it showing.
     */
    private LoadingDialog dialog;

    public ContextHelper(final Context context) {
        this.context = context;
    }

    public final void dismissDialog() {
        Dialog dialog = (Dialog) this.dialog;
        // If a dialog is held but no longer showing, nothing happens and the reference stays until
        // the next showDialog replaces it.
        if ((dialog != null) && dialog.isShowing()) {
            Dialog dialog2 = (Dialog) this.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            this.dialog = null;
        }
    }

    public final void showDialog() {
        Dialog dialog = (Dialog) this.dialog;
        // While a dialog is showing, a second show call does nothing, so a single hide call
        // dismisses the only dialog there is.
        if ((dialog == null) || !dialog.isShowing()) {
            final LoadingDialog loadingDialog = new LoadingDialog(context);
            this.dialog = loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    // The same two calls under the names the screens use for them.

    public final void show() {
        showDialog();
    }

    public final void hide() {
        dismissDialog();
    }

    public final void showLoading() {
        showDialog();
    }

    public final void hideLoading() {
        dismissDialog();
    }

    public final void showProgress() {
        showDialog();
    }

    public final void hideProgress() {
        dismissDialog();
    }

    public final void showLoader() {
        showDialog();
    }

    public final void hideLoader() {
        dismissDialog();
    }

    public final void showLoadingOverlay() {
        showDialog();
    }

    public final void hideLoadingOverlay() {
        dismissDialog();
    }
}

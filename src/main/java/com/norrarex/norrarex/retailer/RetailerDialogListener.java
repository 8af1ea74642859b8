/*
 * Receives the user's confirm or cancel choice from a dialog.
 */
package com.norrarex.norrarex.retailer;

public interface RetailerDialogListener{
    void onConfirm();
    void onCancel();
}

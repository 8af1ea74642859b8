/*
 * A single callback, onDialogDismissed, for code that reacts when a dialog closes.
 */
package com.norrarex.ordering.ui;

public interface ErrorDialogListener {
    void onDialogDismissed();
}

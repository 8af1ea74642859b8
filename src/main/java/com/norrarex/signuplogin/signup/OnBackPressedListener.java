/*
 * Declares a single no-argument back-press callback for implementers to handle.
 */
package com.norrarex.signuplogin.signup;

public interface OnBackPressedListener {
    void onBackPressed();
}

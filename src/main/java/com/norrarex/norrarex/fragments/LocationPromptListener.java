/*
 * Callback that LocationPromptDialog runs before its presenter records the permission request.
 */
package com.norrarex.norrarex.fragments;

public interface LocationPromptListener {

    void onLocationRationaleRequired();

}

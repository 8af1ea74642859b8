/*
 * Two argument-free hooks for a setting being enabled or disabled.
 */
package com.norrarex.norrarex.retailer.callbacks;

public interface ToggleCallbacks {

  void onEnabled();

  void onDisabled();
}

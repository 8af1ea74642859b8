/*
 * Four argument-free lifecycle hooks: loaded, start, stop and reset.
 */
package com.norrarex.norrarex.retailer.callbacks;

public interface LoadCallbacks {

  void onLoaded();

  void onStart();

  void onStop();

  void onReset();
}

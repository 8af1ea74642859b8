/*
 * Callback that receives an error message string through its single method.
 */
package com.norrarex.norrarex.ui.activities;

public interface ErrorListener {
  void onError(String ignored);
}

/*
 * A single argument-free hook called when a click is handled.
 */
package com.norrarex.norrarex.retailer.callbacks;

public interface ClickCallbacks {

  void onClick();
}

/*
 * Single callback that receives an integer progress value.
 */
package com.norrarex.norrarex.retailer.ui;

public interface ProgressListener {
   void onProgress(int progress);
}

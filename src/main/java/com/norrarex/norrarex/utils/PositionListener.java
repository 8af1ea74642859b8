/*
 * Single-method callback through which code reports a changed integer position.
 */
package com.norrarex.norrarex.utils;

public interface PositionListener {
   void onPositionChanged(int position);
}

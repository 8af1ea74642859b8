/*
 * Stateless click listener that ignores clicks, shared through its single INSTANCE.
 */
package com.norrarex.challenges.list;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public void onClick(View v) {
  }
}

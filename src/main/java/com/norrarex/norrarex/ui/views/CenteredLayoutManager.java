/*
 * LinearLayoutManager reporting equal side padding of half the parent size minus half the child
 * size; example: parent 1000, child 300 gives 350.
 */
package com.norrarex.norrarex.ui.views;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CenteredLayoutManager extends LinearLayoutManager {
  private int parentSize;
  private int childSize;

  @Override
  public int getPaddingLeft() {
    return Math.round((float) parentSize / 2 - childSize / 2f);
  }

  @Override
  public int getPaddingRight() {
    return getPaddingLeft();
  }

  protected CenteredLayoutManager() {
    super(null);
  }
}

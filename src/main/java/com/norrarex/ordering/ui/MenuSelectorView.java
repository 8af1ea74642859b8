/*
 * One callback, passed the position of the menu the user picks.
 */
package com.norrarex.ordering.ui;

public interface MenuSelectorView {

  public void onMenuSelected(int position);
}

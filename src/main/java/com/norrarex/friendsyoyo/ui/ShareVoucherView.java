/*
 * Callbacks a child screen uses to ask its host to start a link share or switch to the friends
 * list.
 */
package com.norrarex.friendsyoyo.ui;

public abstract interface ShareVoucherView
{
  public abstract void loadShareDetails();
  
  public abstract void showFriendsView();
}

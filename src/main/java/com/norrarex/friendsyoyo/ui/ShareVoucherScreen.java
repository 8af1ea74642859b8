/*
 * Lists the two screens the share activity can show: the contacts-permission request and the
 * friends list.
 */
package com.norrarex.friendsyoyo.ui;

public enum ShareVoucherScreen
{
  PERMISSION_VIEW,
  FRIENDS_VIEW
}

/*
 * Callback for contact-row invite taps; ContactAdapter calls one of the two methods with a phone
 * and a name it has turned from null into empty.
 */
package com.norrarex.friendsyoyo.ui;

public abstract interface ContactInviteListener
{
  public abstract void inviteContact(String phone, String name);
  
  public abstract void inviteContactWithName(String phone, String name);
}

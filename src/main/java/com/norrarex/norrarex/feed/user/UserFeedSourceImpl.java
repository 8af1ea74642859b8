/*
 * Stores the given UserService in a final field and declares no methods of its own.
 */
package com.norrarex.norrarex.feed.user;

import com.norrarex.lib.d.d.api.UserService;

public final class UserFeedSourceImpl
  implements UserFeedSource
{
  private final UserService userRequester;
  
  public UserFeedSourceImpl(UserService userRequester)
  {
    this.userRequester = userRequester;
  }
}

/*
 * Marker interface with no members, implemented by UserFeedSourceImpl.
 */
package com.norrarex.norrarex.feed.user;

public abstract interface UserFeedSource
{
  
}

/*
 * Declares access to the user, the session, a stored JWT, a stored timestamp and two status flags.
 */
package com.norrarex.norrarex.location;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;

public interface SessionRepository {
  User getUser();

  Integer getOptionalId();

  long getStoredTimestamp();

  void setStoredTimestamp(long timestamp);

  void setJwt(String jwt);

  boolean isSessionValid();

  boolean isGuest();

  Session getSession();

  String getJwt();
}

/*
 * Implements the session repository over the shared secure preferences instance, mapping each
 * method onto one stored property. Method and property names differ, so go by the property each
 * call reads or writes.
 */
package com.norrarex.norrarex.location;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.storage.SecurePreferences;

public final class SessionStore implements SessionRepository {
  private final SecurePreferences sessionManager;

  public SessionStore(Context context) {
    this.sessionManager = SecurePreferences.Companion.getInstance(context);
  }

  @Override
  public User getUser() {
    return this.sessionManager.getUser();
  }

  @Override
  public Integer getOptionalId() {
    // For example, a stored -1 yields null, a stored 5 yields 5, and an absent value yields
    // whatever the second read returns.
    Integer integer = this.sessionManager.getMinimumRegisterVersion();
    // -1 is treated as no value
    return (integer != null && integer.intValue() == -1) ? null : this.sessionManager.getMinimumRegisterVersion();
  }

  @Override
  public long getStoredTimestamp() {
    Long long_ = this.sessionManager.getLastSeenVoucher();
    // An absent value reads as 0.
    return (long_ != null) ? long_.longValue() : 0L;
  }

  @Override
  public void setStoredTimestamp(long timestamp) {
    this.sessionManager.setLastSeenVoucher(timestamp);
  }

  @Override
  public void setJwt(String jwt) {
    this.sessionManager.setAndroidPayJwt(jwt);
  }

  @Override
  public boolean isSessionValid() {
    return this.sessionManager.isUserOptInStatus();
  }

  @Override
  public boolean isGuest() {
    return this.sessionManager.isUserOptInDetermined();
  }

  @Override
  public Session getSession() {
    return this.sessionManager.getSession();
  }

  @Override
  public String getJwt() {
    return this.sessionManager.getAndroidPayJwt();
  }
}

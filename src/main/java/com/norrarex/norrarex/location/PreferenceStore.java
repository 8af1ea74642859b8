/*
 * Implements the key-value store by forwarding each call, with the stored context, to the static
 * preference helper. Only incrementInt combines calls, reading through getInt and writing through
 * putInt. markLocationPromptShown removes a fixed key instead of writing one.
 */
package com.norrarex.norrarex.location;

import android.content.Context;

import com.norrarex.norrarex.storage.PreferenceHelper;

import java.util.Set;

import javax.inject.Inject;

public final class PreferenceStore implements KeyValueStore {
  private final Context context;

  @Inject
  public PreferenceStore(Context context) {
    this.context = context;
  }

  @Override
  public long getLong(String key, long defaultValue) {
    return PreferenceHelper.getLong(key, this.context, defaultValue);
  }

  @Override
  public boolean getBoolean(String key) {
    return PreferenceHelper.getBoolean(key, this.context);
  }

  @Override
  public void incrementInt(String key, int defaultValue) {
    // Two separate steps: a stored 4 becomes 5, and when getInt yields a default of 0, 1 is
    // stored; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
    putInt(key, getInt(key, defaultValue) + 1);
  }

  @Override
  public void putString(String key, String value) {
    PreferenceHelper.putString(key, value, this.context);
  }

  @Override
  public void remove(String key) {
    PreferenceHelper.remove(key, this.context);
  }

  @Override
  public void putInt(String key, int value) {
    PreferenceHelper.putInt(key, value, this.context);
  }

  @Override
  public int getInt(String key, int defaultValue) {
    return PreferenceHelper.getInt(key, this.context, defaultValue);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    PreferenceHelper.putBoolean(key, value, this.context);
  }

  @Override
  public void putUrl(String key, String link) {
    PreferenceHelper.putUrl(key, link, this.context);
  }

  @Override
  public String getString(String key) {
    return PreferenceHelper.getString(key, this.context);
  }

  @Override
  public void putLink(String key, String link) {
    PreferenceHelper.putLink(key, link, this.context);
  }

  @Override
  public void putLong(String key, long value) {
    PreferenceHelper.putLong(key, value, this.context);
  }

  @Override
  public Set<String> getStringSet(String key) {
    return PreferenceHelper.getStringSet(key, this.context);
  }

  @Override
  public void markLocationPromptShown() {
    // Deletes the location_prompt_shown entry rather than storing a flag, so later reads treat
    // that key as absent.
    remove("location_prompt_shown");
  }
}

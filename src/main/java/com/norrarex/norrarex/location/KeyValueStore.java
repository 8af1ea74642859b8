/*
 * Abstracts key-value persistence: typed getters and setters by string key, an increment built
 * from a read and a write, and a named helper for the location prompt key.
 */
package com.norrarex.norrarex.location;

import java.util.Set;

public interface KeyValueStore {
  long getLong(String key, long defaultValue);

  boolean getBoolean(String key);

  void incrementInt(String key, int defaultValue);

  void putString(String key, String value);

  void remove(String key);

  void putInt(String key, int value);

  int getInt(String key, int defaultValue);

  void putBoolean(String key, boolean value);

  void putUrl(String key, String link);

  String getString(String key);

  void putLink(String key, String link);

  void putLong(String key, long value);

  Set<String> getStringSet(String key);

  void markLocationPromptShown();
}

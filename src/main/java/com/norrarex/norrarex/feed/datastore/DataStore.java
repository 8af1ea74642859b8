package com.norrarex.norrarex.feed.datastore;

/**
 * The app-wide store AppModule binds. No screen asks it for anything yet, so it declares no
 * members.
 */
public interface DataStore {
}

package com.norrarex.norrarex.feed.tracking;

/**
 * The app-wide tracking store AppModule binds as a singleton. No screen asks it for anything yet,
 * so it declares no members.
 */
public interface TrackingStore {
}

/*
 * Empty implementation: TrackingStore declares no members, so nothing needs a body.
 */
package com.norrarex.norrarex.feed.tracking;

public final class TrackingStoreImpl implements TrackingStore {
}

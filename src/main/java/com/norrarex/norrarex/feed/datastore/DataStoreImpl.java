/*
 * Empty implementation: DataStore declares no members, so nothing needs a body.
 */
package com.norrarex.norrarex.feed.datastore;

public final class DataStoreImpl implements DataStore {
}

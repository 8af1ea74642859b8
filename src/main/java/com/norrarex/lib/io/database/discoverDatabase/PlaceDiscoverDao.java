/*
 * Contract for saving PlaceDiscover rows and reading them all back through RxJava Completable and
 * Single.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.norrarex.lib.io.model.yoyo.PlaceDiscover;

import io.reactivex.Single;

import java.util.List;

public interface PlaceDiscoverDao {
    io.reactivex.Completable insert(PlaceDiscover place);

    io.reactivex.Single<List<PlaceDiscover>> getAll();
}

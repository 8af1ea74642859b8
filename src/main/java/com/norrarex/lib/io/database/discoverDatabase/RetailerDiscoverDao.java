/*
 * Contract for saving RetailerDiscover rows and reading them all back through RxJava Completable
 * and Single.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.norrarex.lib.io.model.yoyo.RetailerDiscover;

import io.reactivex.Single;

import java.util.List;

public interface RetailerDiscoverDao {
    io.reactivex.Completable insert(RetailerDiscover retailerDiscover);

    io.reactivex.Single<List<RetailerDiscover>> getAll();
}

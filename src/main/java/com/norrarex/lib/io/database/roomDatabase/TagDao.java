/*
 * Declares bulk delete, bulk insert and a deferred read of every Tag row.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.Single;

import java.util.List;

public interface TagDao {

    void deleteAll();

    void insertAll(List<Tag> models);

    io.reactivex.Single<List<Tag>> getAll();
}

/*
 * Declares bulk delete, bulk insert and a deferred read of every Term row.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Term;

import io.reactivex.Single;

import java.util.List;

public interface TermDao {

    void deleteAll();

    void insertAll(List<Term> list);

    io.reactivex.Single<List<Term>> getAll();
}

/*
 * Declares stamp-card access: a Single list read, a bulk insert, and deletion of all cards or of
 * one by id.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

public interface StampCardDao {

  io.reactivex.Single<List<StampCard>> getAll();

  void insertAll(List<StampCard> stampCards);

  void deleteAll();

  void deleteById(long id);
}

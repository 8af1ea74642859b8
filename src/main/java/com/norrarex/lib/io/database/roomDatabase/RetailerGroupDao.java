/*
 * Declares the retailer-group operations: four reads that return Single lists (all, by type,
 * selected, unselected), blocking deletes by selection state, type or id, and a bulk insert.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

public interface RetailerGroupDao {

  io.reactivex.Single<List<RetailerGroup>> getAll();

  io.reactivex.Single<List<RetailerGroup>> getByType(String type);

  io.reactivex.Single<List<RetailerGroup>> getSelected();

  io.reactivex.Single<List<RetailerGroup>> getUnselected();

  void deleteSelected();

  void deleteUnselected();

  void deleteSelectedByType(String type);

  void deleteUnselectedByType(String type);

  /**
   * Removes the one group with this id.
   */
  void deleteById(int id);

  void insertAll(List<RetailerGroup> retailerGroups);
}

package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

/**
 * Reads return lists that may be empty. Deletes filter on type, on isSelected, or on both.
 */
public interface RetailerGroupDao {

  h.b.u<List<RetailerGroup>> getAll();

  h.b.u<List<RetailerGroup>> getByType(String type);

  h.b.u<List<RetailerGroup>> getSelected();

  h.b.u<List<RetailerGroup>> getUnselected();

  void deleteSelected();

  void deleteUnselected();

  void deleteSelectedByType(String type);

  void deleteUnselectedByType(String type);

  /**
   * This takes an int type, while the other type filters take a String.
   */
  void deleteByType(int type);

  void insertAll(List<RetailerGroup> retailerGroups);
}

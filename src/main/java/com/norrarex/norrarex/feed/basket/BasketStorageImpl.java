/*
 * Reads and writes basket data in the SQLite database from the shared BasketSQLiteOpenHelper
 * instance, using BasketTable for basket records and SelectedMenuItemTable for menu items. The
 * class has no fields, and each method fetches the writable database itself. saveBasket replaces
 * any stored basket rows with one new record stamped with today's date. clearBaskets hands the
 * work to the helper's clearTables.
 */
package com.norrarex.norrarex.feed.basket;

import android.database.sqlite.SQLiteDatabase;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.database.BasketRecord;
import com.norrarex.norrarex.database.BasketSQLiteOpenHelper;
import com.norrarex.norrarex.database.BasketTable;
import com.norrarex.norrarex.database.SelectedMenuItemTable;
import com.norrarex.norrarex.database.Table;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

public final class BasketStorageImpl
  implements BasketStorage
{
  @Override
  public ArrayList<BasketRecord> getBaskets()
  {
    BasketTable basketTable = BasketTable.INSTANCE;
    SQLiteDatabase database = BasketSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
    ArrayList<BasketRecord> baskets = new ArrayList<>();
    // The new list is passed into the table call and then returned as the same object, so the
    // result holds whatever rows that call adds to it.
    Table.contains$default(basketTable, database, null, null, null, null, baskets, 30, null);
    return baskets;
  }
  
  @Override
  public void saveMenuItem(SelectedMenuItem item)
  {
    // A null item is skipped, so nothing is written.
    if (item != null)
    {
      SelectedMenuItemTable menuItemTable = SelectedMenuItemTable.INSTANCE;
      SQLiteDatabase database = BasketSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      Table.save$default(menuItemTable, database, null, item, 2, null);
    }
  }
  
  @Override
  public void saveBasket(Basket basket, String currency, long value, MenuType menuType)
  {
    BasketTable basketTable = BasketTable.INSTANCE;
    BasketSQLiteOpenHelper.BasketSQLiteOpenHelperCompanion companion = BasketSQLiteOpenHelper.Companion;
    SQLiteDatabase database = companion.getInstance().getWritableDatabase();
    // only one basket is kept, so previous rows are removed first
    Table.delete$default(basketTable, database, null, null, 6, null);
    // The delete runs before this check, so passing a null basket clears the stored basket and
    // saves nothing in its place.
    if (basket != null)
    {
      // Only year, month and day are kept. The time of day is dropped, and the default time zone
      // decides which day it is.
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      Calendar calendar = Calendar.getInstance();
      String date = dateFormat.format(calendar.getTime());
      // record id is a random number in [0, 1000)
      BasketRecord record = new BasketRecord(RangesKt.random(RangesKt.until(0, 1000), Random.Default), basket.getBasketId(), basket.getItems(), basket.getTotal(), basket.getSelectedService(), menuType, currency, value, date);
      SQLiteDatabase writableDatabase = companion.getInstance().getWritableDatabase();
      Table.save$default(basketTable, writableDatabase, null, record, 2, null);
    }
  }
  
  @Override
  public void clearBaskets()
  {
    // clearTables gets the writable database from the same helper instance. Which tables it
    // empties is decided inside the helper.
    BasketSQLiteOpenHelper.Companion.getInstance().clearTables(BasketSQLiteOpenHelper.Companion.getInstance().getWritableDatabase());
  }
}

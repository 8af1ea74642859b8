/*
 * Adds Cursor getters that read a column by name, plus helpers that build SQL placeholder lists
 * and clear or drop tables. Every getter looks the index up again with getColumnIndex on each
 * call.
 */
@file:JvmName("SqliteUtilsKt")

package com.norrarex.lib.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import java.util.Date

fun Cursor.getString(columnName: String): String? {
  return getString(getColumnIndex(columnName))
}

fun Cursor.getIntOrNull(columnName: String): Int? {
  val columnIndex = getColumnIndex(columnName)
  return if (isNull(columnIndex)) {
    null
  } else getInt(columnIndex)
}

/**
 * A stored 0 stands for no date, so it returns null rather than the epoch.
 */
fun Cursor.getDate(columnName: String): Date? {
  val time = getLong(columnName)
  return if (time == 0L) null else Date(time)
}

fun Cursor.getLong(columnName: String): Long {
  return getLong(getColumnIndex(columnName))
}

fun Cursor.getInt(columnName: String): Int {
  return getInt(getColumnIndex(columnName))
}

fun Cursor.getDouble(columnName: String): Double {
  return getDouble(getColumnIndex(columnName))
}

/**
 * A count of 3 yields "?,?,?"; a count of 0 or less still yields a single "?".
 */
fun buildPlaceholders(count: Int): String {
  var placeholders = ""
  for (i in 0 until count) {
    placeholders += "?,"
  }
  return if (placeholders.isNotEmpty()) {
    placeholders.substring(0, placeholders.length - 1)
  } else "?"
}

/**
 * Checks sqlite_master first so that delete only runs on a table that exists. Rows are removed,
 * but the table itself is kept.
 */
fun SQLiteDatabase.deleteTable(tableName: String) {
  val cursor = rawQuery(
    "SELECT 1 FROM sqlite_master WHERE type=? AND name=?;",
    arrayOf("table", tableName)
  )
  val hasTable = cursor.count > 0
  if (!cursor.isClosed) cursor.close()
  if (hasTable) delete(tableName, null, null)
  else Log.w("DB", "$tableName does not exist")
}

fun SQLiteDatabase.dropTable(tableName: String) {
  // The name is inserted into the SQL text directly, not bound as an argument.
  execSQL("DROP TABLE IF EXISTS $tableName")
}

package com.norrarex.lib.database

import android.content.ContentValues
import android.database.Cursor

/**
 * The basket tracking table that YoyoSQLiteOpenHelper creates. Nothing in the app writes or reads
 * rows of it, so it has only its id column.
 */
object BasketTracking : DatabaseTable<Long>("BasketTracking", emptyArray()) {

    override fun readRow(cursor: Cursor): Long = cursor.getLong("id")

    override fun toContentValues(item: Long, rowId: Long?): ContentValues =
        ContentValues().apply { put("id", item) }
}

/*
 * Stores ProductCodeGroup objects in the ProductCode table, linking each row to a ClaimedReward
 * row through claimedRewardId, which is taken from parentId. toContentValues writes the
 * description, the code text and a 1/0 flag. readRow turns them back into a group, splitting the
 * codes on ", ".
 */
package com.norrarex.lib.database

import android.content.ContentValues
import android.database.Cursor
import com.norrarex.lib.database.DatabaseTable.ColumnDef
import com.norrarex.lib.io.model.yoyo.ProductCodeGroup

object ProductCodeTable : DatabaseTable<ProductCodeGroup>(
    "ProductCode",
    ProductCodeColumns.allColumns
) {
    override fun createTableSql(name: String, columns: Array<ColumnDef>): String {
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign the id, which is why
        // toContentValues writes no id and readRow reads none.
        var sql = "CREATE TABLE IF NOT EXISTS $name (id INTEGER PRIMARY KEY AUTOINCREMENT"
        for (column in columns) {
            sql = sql + ", " + column.name + " " + column.type
        }
        sql += ", FOREIGN KEY (claimedRewardId) REFERENCES ClaimedReward(id)"
        return sql + ")"
    }

    override fun readRow(cursor: Cursor): ProductCodeGroup {
        // Null columns fall back to defaults.
        val description = cursor.getString(ProductCodeColumns.description.name) ?: ""
        // A NULL value becomes "", and "".split(", ") returns one empty string, so such a row
        // yields [""] rather than an empty array. "A1, B2" yields ["A1", "B2"].
        val productCodesStr = cursor.getString(ProductCodeColumns.productCodes.name) ?: ""
        val projectedCodes = productCodesStr.split(", ").toTypedArray()
        val mandatory = cursor.getInt(ProductCodeColumns.mandatory.name) > 0

        return ProductCodeGroup(description, projectedCodes, mandatory)
    }

    override fun toContentValues(`object`: ProductCodeGroup, parentId: Long?): ContentValues {
        val values = ContentValues()
        values.put(ProductCodeColumns.description.name, `object`.description)
        values.put(ProductCodeColumns.productCodes.name, `object`.productCodesText)
        values.put(ProductCodeColumns.mandatory.name, if (`object`.mandatory) 1 else 0)
        values.put(ProductCodeColumns.claimedRewardId.name, parentId)
        return values
    }

    private object ProductCodeColumns {
        private val descriptionColumn = ColumnDef("description", "TEXT")
        private val productCodesColumn = ColumnDef("productCodes", "TEXT")
        private val mandatoryColumn = ColumnDef("mandatory", "INT")
        private val claimedRewardIdColumn = ColumnDef("claimedRewardId", "INT")

        val allColumns = arrayOf(
            descriptionColumn,
            productCodesColumn,
            mandatoryColumn,
            claimedRewardIdColumn
        )

        val claimedRewardId get() = claimedRewardIdColumn
        val description get() = descriptionColumn
        val mandatory get() = mandatoryColumn
        val productCodes get() = productCodesColumn
    }
}

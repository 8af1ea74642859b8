/*
 * Maps PointReward objects to and from rows of the PointReward table. The schema is an id column
 * plus the columns listed in PointRewardColumns. createTableSql builds the table from that list
 * and links each row to a Points row through pointsId. toContentValues flattens an object into
 * column values and takes that link from the caller's parentId, while readRow rebuilds an object
 * from a cursor row. Booleans travel as 1 or 0, and list fields are text that is split on ", "
 * when read, so the write and read sides must stay in step column by column.
 */
package com.norrarex.lib.database

import android.content.ContentValues
import android.database.Cursor
import com.norrarex.lib.database.DatabaseTable.ColumnDef
import com.norrarex.lib.io.model.yoyo.PointReward

object PointRewardTable : DatabaseTable<PointReward>(
    "PointReward",
    PointRewardColumns.allColumns
) {
    /**
     * Appends ", name type" for each ColumnDef, in array order, after the id column, then adds the
     * foreign key clause. With name PointReward and the columns below, the text starts "CREATE
     * TABLE IF NOT EXISTS PointReward (id INT PRIMARY KEY, name TEXT, subtitle TEXT". IF NOT
     * EXISTS leaves an existing table untouched, so a column added to the list later does not
     * reach a table that was already created.
     */
    override fun createTableSql(name: String, columns: Array<ColumnDef>): String {
        var sql = "CREATE TABLE IF NOT EXISTS $name (id INT PRIMARY KEY"
        for (column in columns) {
            sql = sql + ", " + column.name + " " + column.type
        }
        // pointsId must stay in the columns array, or this clause names a column the table lacks.
        sql += ", FOREIGN KEY (pointsId) REFERENCES Points(id)"
        return sql + ")"
    }

    override fun readRow(cursor: Cursor): PointReward {
        val displayOutletsStr = cursor.getString(PointRewardColumns.displayOutlets.name)
        // A NULL value gives an empty array; otherwise the text is split on ", ", so "a, b" gives
        // ["a", "b"]. The attributes column below follows the same rule.
        val projectedDisplayOutlets = displayOutletsStr?.split(", ")?.toTypedArray() ?: emptyArray()

        val attributesStr = cursor.getString(PointRewardColumns.attributes.name)
        val projectedAttributes = attributesStr?.split(", ")?.toTypedArray() ?: emptyArray()

        // Arguments are positional and must follow the PointReward constructor order.
        // availableAllOutlets is true for any stored value above 0, and pointsId is not read back.
        return PointReward(
            cursor.getLong("id"),
            cursor.getString(PointRewardColumns.name.name),
            cursor.getString(PointRewardColumns.subtitle.name),
            cursor.getString(PointRewardColumns.description.name),
            cursor.getInt(PointRewardColumns.retailerId.name),
            cursor.getDate(PointRewardColumns.endsAt.name),
            cursor.getString(PointRewardColumns.secondaryLogoImage.name),
            projectedDisplayOutlets,
            cursor.getInt(PointRewardColumns.campaignId.name),
            projectedAttributes,
            cursor.getInt(PointRewardColumns.availableAllOutlets.name) > 0,
            cursor.getString(PointRewardColumns.brandName.name),
            cursor.getString(PointRewardColumns.brandColour.name),
            cursor.getString(PointRewardColumns.brandMessage.name),
            cursor.getString(PointRewardColumns.brandLogo.name)
        )
    }

    /**
     * parentId becomes pointsId, which links the row to its Points row. The id is taken from the
     * object because in SQLite an INT PRIMARY KEY column, unlike INTEGER PRIMARY KEY, is not
     * assigned a value automatically.
     */
    override fun toContentValues(`object`: PointReward, parentId: Long?): ContentValues {
        val values = ContentValues()
        values.put("id", `object`.id)
        values.put(PointRewardColumns.name.name, `object`.name)
        values.put(PointRewardColumns.subtitle.name, `object`.subtitle)
        values.put(PointRewardColumns.description.name, `object`.description)
        // The retailerId column holds the points price.
        values.put(PointRewardColumns.retailerId.name, `object`.pointsPrice)
        values.put(PointRewardColumns.endsAt.name, `object`.endsAtLong)
        // The secondaryLogoImage column holds the secondary asset URL.
        values.put(PointRewardColumns.secondaryLogoImage.name, `object`.secondaryAssetUrl)
        // readRow splits this text on ", ", so items come back separately only if they were stored
        // with that separator.
        values.put(PointRewardColumns.displayOutlets.name, `object`.displayOutlets)
        values.put(PointRewardColumns.pointsId.name, parentId)
        values.put(PointRewardColumns.campaignId.name, `object`.campaignId)
        values.put(PointRewardColumns.attributes.name, `object`.attributes)
        values.put(PointRewardColumns.availableAllOutlets.name, if (`object`.availableAllOutlets) 1 else 0)
        values.put(PointRewardColumns.brandName.name, `object`.brandName)
        values.put(PointRewardColumns.brandColour.name, `object`.brandColour)
        values.put(PointRewardColumns.brandMessage.name, `object`.brandMessage)
        values.put(PointRewardColumns.brandLogo.name, `object`.brandLogo)
        return values
    }

    /**
     * allColumns fixes the column order after id in createTableSql, and the getters give readRow
     * and toContentValues the same name strings.
     */
    private object PointRewardColumns {
        private val nameColumn = ColumnDef("name", "TEXT")
        private val subtitleColumn = ColumnDef("subtitle", "TEXT")
        private val descriptionColumn = ColumnDef("description", "TEXT")
        private val retailerIdColumn = ColumnDef("retailerId", "INT")
        private val endsAtColumn = ColumnDef("endsAt", "INT")
        private val secondaryLogoImageColumn = ColumnDef("secondaryLogoImage", "TEXT")
        private val displayOutletsColumn = ColumnDef("displayOutlets", "TEXT")
        private val campaignIdColumn = ColumnDef("campaignId", "INT")
        private val attributesColumn = ColumnDef("attributes", "TEXT")
        private val availableAllOutletsColumn = ColumnDef("availableAllOutlets", "INT")
        private val pointsIdColumn = ColumnDef("pointsId", "INT")
        private val brandNameColumn = ColumnDef("brandName", "TEXT")
        private val brandColourColumn = ColumnDef("brandColour", "TEXT")
        private val brandMessageColumn = ColumnDef("brandMessage", "TEXT")
        private val brandLogoColumn = ColumnDef("brandLogo", "TEXT")

        val allColumns = arrayOf(
            nameColumn,
            subtitleColumn,
            descriptionColumn,
            retailerIdColumn,
            endsAtColumn,
            secondaryLogoImageColumn,
            displayOutletsColumn,
            campaignIdColumn,
            attributesColumn,
            availableAllOutletsColumn,
            pointsIdColumn,
            brandNameColumn,
            brandColourColumn,
            brandMessageColumn,
            brandLogoColumn
        )

        val attributes get() = attributesColumn
        val availableAllOutlets get() = availableAllOutletsColumn
        val brandColour get() = brandColourColumn
        val brandLogo get() = brandLogoColumn
        val brandMessage get() = brandMessageColumn
        val brandName get() = brandNameColumn
        val campaignId get() = campaignIdColumn
        val description get() = descriptionColumn
        val displayOutlets get() = displayOutletsColumn
        val endsAt get() = endsAtColumn
        val name get() = nameColumn
        val pointsId get() = pointsIdColumn
        val retailerId get() = retailerIdColumn
        val secondaryLogoImage get() = secondaryLogoImageColumn
        val subtitle get() = subtitleColumn
    }
}

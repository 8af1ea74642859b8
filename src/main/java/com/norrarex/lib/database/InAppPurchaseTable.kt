/*
 * Maps InAppPurchase objects to and from rows of the "InAppPurchase" table by giving DatabaseTable
 * a table name, a column list and two converters. toContentValues flattens an object into
 * name/value pairs and readRow rebuilds an object from the cursor's current row. The two must
 * agree on each column name and encoding: lists as ", "-separated text, booleans as 1 or 0, and a
 * missing original price as -1.0. Both take column names from the single InAppPurchaseColumns
 * instance, which also supplies the column list passed up when this object is created.
 */
package com.norrarex.lib.database

import android.content.ContentValues
import android.database.Cursor
import com.norrarex.lib.io.model.yoyo.IapTags
import com.norrarex.lib.io.model.yoyo.InAppPurchase

/**
 * The column list handed to the superclass has no id entry; both converters handle id by its
 * literal name instead.
 */
internal object InAppPurchaseTable : DatabaseTable<InAppPurchase>(
    "InAppPurchase",
    InAppPurchaseColumns.instance.getAllColumns(),
) {

    override fun readRow(cursor: Cursor): InAppPurchase {
        // Local helper that splits on a comma followed by a space, so "a, b" gives ["a", "b"]
        // while "a,b" stays a single element.
        fun String.toList() = this.split(", ").toTypedArray<String>()
        val columns = InAppPurchaseColumns.instance

        // A NULL column gives an empty array rather than null; so does an empty tags column (an
        // empty tag list is written as "").
        val displayOutlets: Array<String> = cursor.getString(columns.displayOutletsColumn.name)?.toList() ?: emptyArray()
        val attributes: Array<String> = cursor.getString(columns.attributesColumn.name)?.toList() ?: emptyArray()
        val tagsAsStrings: Array<String> = cursor.getString(columns.tagsColumn.name)?.takeIf { it.isNotEmpty() }?.toList() ?: emptyArray()

        // Each stored tag string is turned back into an IapTags with valueOf, in stored order, so
        // the text must hold exactly the names valueOf accepts.
        val tags: MutableList<IapTags> = mutableListOf()
        tagsAsStrings.forEach {
            val tagsNewInstance = IapTags.valueOf(it)
            tags.add(tagsNewInstance)
        }

        // id is read by its literal column name, matching the put in toContentValues, and any
        // availableAllOutlets value above 0 reads as true.
        return InAppPurchase(
            id = cursor.getLong("id"),
            name = cursor.getString(columns.nameColumn.name),
            subtitle = cursor.getString(columns.subtitleColumn.name),
            description = cursor.getString(columns.descriptionColumn.name),
            retailerId = cursor.getLong(columns.retailerIdColumn.name),
            outletId = cursor.getLong(columns.outletIdColumn.name),
            price = cursor.getDouble(columns.priceColumn.name),
            // -1.0 is stored when there is no original price
            originalPrice = cursor.getDouble(columns.originalPriceColumn.name)
                .takeIf { it != -1.0 },
            currency = cursor.getString(columns.currencyColumn.name),
            quantity = cursor.getInt(columns.quantityColumn.name),
            category = cursor.getString(columns.categoryColumn.name),
            terms = cursor.getString(columns.termsColumn.name),
            startsAt = cursor.getDate(columns.startsAtColumn.name),
            endsAt = cursor.getDate(columns.endsAtColumn.name),
            eventDate = cursor.getDate(columns.eventDateColumn.name),
            primaryColor = cursor.getString(columns.primaryColorColumn.name),
            primaryAssetUrl = cursor.getString(columns.primaryAssetUrlColumn.name),
            secondaryLogoImage = cursor.getString(columns.secondaryLogoImageColumn.name),
            secondaryAssetUrl = cursor.getString(columns.secondaryAssetUrlColumn.name),
            displayOutletsArray = displayOutlets,
            campaignId = cursor.getInt(columns.campaignIdColumn.name),
            attributesArray = attributes,
            tagsArray = tags.toTypedArray(),
            availableAllOutlets = cursor.getInt(columns.availableAllOutletsColumn.name) > 0,
            brandName = cursor.getString(columns.brandNameColumn.name),
            brandColour = cursor.getString(columns.brandColourColumn.name),
            brandMessage = cursor.getString(columns.brandMessageColumn.name),
            brandLogo = cursor.getString(columns.brandLogoColumn.name),
            pointsToEarn = cursor.getInt(columns.pointsToEarnColumn.name),
        )
    }

    /**
     * Keys the values by the same names readRow reads, so a field survives a round trip only if it
     * has both a put here and a read there.
     */
    override fun toContentValues(t: InAppPurchase, l: Long?): ContentValues {
        val values = ContentValues()
        values.put("id", t.id)
        // with makes the column fields of the single InAppPurchaseColumns instance reachable
        // without a prefix.
        with(InAppPurchaseColumns.instance) {
            values.put(nameColumn.name, t.name)
            values.put(subtitleColumn.name, t.subtitle)
            values.put(descriptionColumn.name, t.description)
            values.put(retailerIdColumn.name, t.retailerId)
            values.put(outletIdColumn.name, t.outletId)
            values.put(priceColumn.name, t.price)
            // A null original price is written as -1.0 so the REAL column always holds a number,
            // and readRow maps -1.0 back to null; an actual original price of -1.0 therefore also
            // reads back as null.
            values.put(originalPriceColumn.name, t.originalPrice ?: -1.0)
            values.put(currencyColumn.name, t.currency)
            values.put(quantityColumn.name, t.quantity)
            values.put(categoryColumn.name, t.category)
            values.put(termsColumn.name, t.terms)
            // Dates are stored as the Long values from startsAtLong, endsAtLong and eventDateLong,
            // and readRow reads them back through getDate.
            values.put(startsAtColumn.name, t.startsAtLong)
            values.put(endsAtColumn.name, t.endsAtLong)
            values.put(eventDateColumn.name, t.eventDateLong)
            values.put(primaryColorColumn.name, t.primaryColor)
            values.put(primaryAssetUrlColumn.name, t.primaryAssetUrl)
            values.put(secondaryLogoImageColumn.name, t.secondaryLogoImage)
            values.put(secondaryAssetUrlColumn.name, t.secondaryAssetUrl)
            // readRow splits this text on ", ", so the list comes back intact only if the string
            // written here uses that separator; the same holds for attributes and tags.
            values.put(displayOutletsColumn.name, t.displayOutlets)
            values.put(campaignIdColumn.name, t.campaignId)
            values.put(attributesColumn.name, t.attributes)
            // Written as 1 or 0 because the column is INT; readRow treats anything above 0 as
            // true.
            values.put(availableAllOutletsColumn.name, if (t.availableAllOutlets) 1 else 0)
            values.put(brandNameColumn.name, t.brandName)
            values.put(brandColourColumn.name, t.brandColour)
            values.put(brandMessageColumn.name, t.brandMessage)
            values.put(brandLogoColumn.name, t.brandLogo)
            values.put(pointsToEarnColumn.name, t.pointsToEarn)
            values.put(tagsColumn.name, t.tags)
        }
        return values
    }

    /**
     * Holds one ColumnDef per stored field, pairing a column name with its SQL type, and that name
     * is the key both converters use. Adding a column needs a field here, an entry in
     * getAllColumns, a read in readRow and a put in toContentValues.
     */
    private class InAppPurchaseColumns {

        val nameColumn = ColumnDef("name", "TEXT")
        val subtitleColumn = ColumnDef("subtitle", "TEXT")
        val descriptionColumn = ColumnDef("description", "TEXT")
        /**
         * INT columns get SQLite integer affinity, which holds the Long values written for
         * retailerId and outletId.
         */
        val retailerIdColumn = ColumnDef("retailerId", "INT")
        val outletIdColumn = ColumnDef("outletId", "INT")
        val priceColumn = ColumnDef("price", "REAL")
        // the original price is kept in the "count" column
        val originalPriceColumn = ColumnDef("count", "REAL")
        val currencyColumn = ColumnDef("currency", "TEXT")
        val quantityColumn = ColumnDef("quantity", "INT")
        val categoryColumn = ColumnDef("category", "TEXT")
        val termsColumn = ColumnDef("terms", "TEXT")
        val startsAtColumn = ColumnDef("startsAt", "INT")
        val endsAtColumn = ColumnDef("endsAt", "INT")
        val eventDateColumn = ColumnDef("eventDate", "INT")
        val primaryColorColumn = ColumnDef("primaryColor", "TEXT")
        val primaryAssetUrlColumn = ColumnDef("primaryAssetUrl", "TEXT")
        val secondaryLogoImageColumn = ColumnDef("secondaryLogoImage", "TEXT")
        val secondaryAssetUrlColumn = ColumnDef("secondaryAssetUrl", "TEXT")
        val displayOutletsColumn = ColumnDef("displayOutlets", "TEXT")
        val campaignIdColumn = ColumnDef("campaignId", "INT")
        val attributesColumn = ColumnDef("attributes", "TEXT")
        val availableAllOutletsColumn = ColumnDef("availableAllOutlets", "INT")
        val brandNameColumn = ColumnDef("brandName", "TEXT")
        val brandColourColumn = ColumnDef("brandColour", "TEXT")
        val brandMessageColumn = ColumnDef("brandMessage", "TEXT")
        val brandLogoColumn = ColumnDef("brandLogo", "TEXT")
        val pointsToEarnColumn = ColumnDef("pointsToEarn", "INT")
        val tagsColumn = ColumnDef("tags", "TEXT")

        /**
         * Builds a new array on each call, and a column left out of it is absent from the list
         * given to DatabaseTable even if the converters read or write it.
         */
        fun getAllColumns(): Array<ColumnDef> {
            return arrayOf(
                nameColumn, subtitleColumn, descriptionColumn, retailerIdColumn, outletIdColumn,
                priceColumn, originalPriceColumn, currencyColumn, quantityColumn, categoryColumn,
                termsColumn, startsAtColumn, endsAtColumn, eventDateColumn, primaryColorColumn,
                primaryAssetUrlColumn, secondaryLogoImageColumn, secondaryAssetUrlColumn,
                displayOutletsColumn, campaignIdColumn, attributesColumn, availableAllOutletsColumn,
                brandNameColumn, brandColourColumn, brandMessageColumn, brandLogoColumn,
                pointsToEarnColumn, tagsColumn
            )
        }

        companion object {
            /**
             * Created once when the companion is first used, which happens while
             * InAppPurchaseTable itself is constructed, since its superclass call reads
             * getAllColumns.
             */
            val instance = InAppPurchaseColumns()
        }
    }
}

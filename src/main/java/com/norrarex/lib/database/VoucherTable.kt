/*
 * Converts Voucher objects to and from rows of the Voucher table, whose columns are listed in
 * VoucherColumns. toContentValues flattens a voucher, including its nested VoucherRedemption, into
 * one row of scalar values. readRow reads the same columns back by name and rebuilds both the
 * voucher and its redemption. Dates are written as long values and read back through getDate,
 * flags as 1 or 0, and list fields as ", "-separated text. Several optional values become null
 * again when the stored number is not positive or the text is empty, so each column written in one
 * method must be handled in the other.
 */
package com.norrarex.lib.database

import android.content.ContentValues
import android.database.Cursor
import com.norrarex.lib.database.DatabaseTable.ColumnDef
import com.norrarex.lib.io.model.yoyo.RedemptionType
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.VoucherRedemption

object VoucherTable : DatabaseTable<Voucher>(
    "Voucher",
    VoucherColumns.allColumns
) {
    /**
     * Reads each column in VoucherColumns plus id by name, so the cursor must carry all of them;
     * their order in the query does not matter.
     */
    override fun readRow(cursor: Cursor): Voucher {
        val displayOutletsStr = cursor.getString(VoucherColumns.displayOutlets.name)
        // A NULL value gives an empty array; otherwise the text is split on ", ", so "x, y" gives
        // ["x", "y"] and "" gives [""]. The attributes column below follows the same rule.
        val projectedDisplayOutlets = displayOutletsStr?.split(", ")?.toTypedArray() ?: emptyArray()

        val attributesStr = cursor.getString(VoucherColumns.attributes.name)
        val projectedAttributes = attributesStr?.split(", ")?.toTypedArray() ?: emptyArray()

        val fixedAmountDouble = cursor.getDouble(VoucherColumns.fixedAmount.name)
        // Any stored amount at or below 0 comes back as null: 0.0 gives null and 12.5 gives 12.5.
        // A voucher saved with a zero amount therefore reads back without one.
        val fixedAmount = if (fixedAmountDouble > 0) fixedAmountDouble else null

        val currencyStr = cursor.getString(VoucherColumns.currency.name)
        // Both NULL and an empty string come back as a null currency, so "" does not survive a
        // round trip.
        val currency = if (currencyStr.isNullOrEmpty()) null else currencyStr

        val redemptionCountdownInt = cursor.getInt(VoucherColumns.redemptionCountdown.name)
        // Works like fixedAmount: 0 or below gives null, while 30 gives 30.
        val redemptionCountdown = if (redemptionCountdownInt > 0) redemptionCountdownInt else null

        // Arguments are positional and must match the Voucher constructor order. Swapping two
        // fields of the same type, such as two String columns, would still compile but shift the
        // data. isValid, canShare and availableAllOutlets are true for any value above 0. A
        // VoucherRedemption is always built, even for a row written with no redemption, with its
        // type passed through RedemptionType.from.
        return Voucher(
            cursor.getLong("id"),
            cursor.getString(VoucherColumns.name.name),
            cursor.getLong(VoucherColumns.retailerId.name),
            cursor.getInt(VoucherColumns.maxRedemptions.name),
            cursor.getInt(VoucherColumns.redemptions.name),
            cursor.getString(VoucherColumns.code.name),
            cursor.getLong(VoucherColumns.entityId.name),
            cursor.getString(VoucherColumns.terms.name),
            cursor.getDate(VoucherColumns.expiresAt.name),
            cursor.getDate(VoucherColumns.createdAt.name),
            cursor.getString(VoucherColumns.primaryColor.name),
            cursor.getString(VoucherColumns.primaryLogoImage.name),
            cursor.getString(VoucherColumns.secondaryLogoImage.name),
            cursor.getString(VoucherColumns.retailerName.name),
            cursor.getString(VoucherColumns.category.name),
            cursor.getString(VoucherColumns.userName.name),
            cursor.getString(VoucherColumns.primaryAssetUrl.name),
            cursor.getString(VoucherColumns.secondaryAssetUrl.name),
            cursor.getDate(VoucherColumns.redeemedAt.name),
            cursor.getDate(VoucherColumns.eventDate.name),
            projectedDisplayOutlets,
            cursor.getInt(VoucherColumns.campaignId.name),
            projectedAttributes,
            cursor.getInt(VoucherColumns.availableAllOutlets.name) > 0,
            cursor.getString(VoucherColumns.brandName.name),
            cursor.getString(VoucherColumns.brandColour.name),
            cursor.getString(VoucherColumns.brandMessage.name),
            cursor.getString(VoucherColumns.brandLogo.name),
            cursor.getInt(VoucherColumns.isValid.name) > 0,
            cursor.getString(VoucherColumns.rewardScheme.name),
            cursor.getInt(VoucherColumns.canShare.name) > 0,
            fixedAmount,
            currency,
            cursor.getDate(VoucherColumns.timerExpiresAt.name),
            VoucherRedemption(
                RedemptionType.from(cursor.getString(VoucherColumns.redemptionType.name)),
                redemptionCountdown
            )
        )
    }

    /**
     * Writes the id from the object along with each column that readRow reads, so the two methods
     * cover the same set.
     */
    override fun toContentValues(`object`: Voucher, parentId: Long?): ContentValues {
        val values = ContentValues()
        values.put("id", `object`.id)
        values.put(VoucherColumns.name.name, `object`.name)
        values.put(VoucherColumns.retailerId.name, `object`.retailerId)
        values.put(VoucherColumns.maxRedemptions.name, `object`.maxRedemptions)
        values.put(VoucherColumns.redemptions.name, `object`.redemptions)
        values.put(VoucherColumns.code.name, `object`.code)
        values.put(VoucherColumns.entityId.name, `object`.entityId)
        values.put(VoucherColumns.terms.name, `object`.terms)
        // Dates are written as the long values from the get...Long helpers and read back through
        // getDate in readRow.
        values.put(VoucherColumns.expiresAt.name, `object`.getExpiresAtLong())
        values.put(VoucherColumns.createdAt.name, `object`.getCreatedAtLong())
        values.put(VoucherColumns.primaryColor.name, `object`.primaryColor)
        values.put(VoucherColumns.primaryLogoImage.name, `object`.primaryLogoImage)
        values.put(VoucherColumns.secondaryLogoImage.name, `object`.secondaryLogoImage)
        values.put(VoucherColumns.retailerName.name, `object`.retailerName)
        values.put(VoucherColumns.category.name, `object`.category)
        values.put(VoucherColumns.userName.name, `object`.userName)
        values.put(VoucherColumns.primaryAssetUrl.name, `object`.primaryAssetUrl)
        values.put(VoucherColumns.secondaryAssetUrl.name, `object`.secondaryAssetUrl)
        values.put(VoucherColumns.redeemedAt.name, `object`.getRedeemedAtLong())
        values.put(VoucherColumns.eventDate.name, `object`.getEventDateLong())
        // readRow splits this text on ", ", so outlet items come back separately only if the
        // stored text uses that separator. The same holds for attributes below.
        values.put(VoucherColumns.displayOutlets.name, `object`.getDisplayOutlets())
        values.put(VoucherColumns.campaignId.name, `object`.campaignId)
        values.put(VoucherColumns.attributes.name, `object`.getAttributes())
        values.put(VoucherColumns.availableAllOutlets.name, if (`object`.availableAllOutlets) 1 else 0)
        values.put(VoucherColumns.brandName.name, `object`.brandName)
        values.put(VoucherColumns.brandColour.name, `object`.brandColour)
        values.put(VoucherColumns.brandMessage.name, `object`.brandMessage)
        values.put(VoucherColumns.brandLogo.name, `object`.brandLogo)
        values.put(VoucherColumns.isValid.name, if (`object`.isValid) 1 else 0)
        values.put(VoucherColumns.rewardScheme.name, `object`.rewardScheme)
        values.put(VoucherColumns.canShare.name, if (`object`.canShare) 1 else 0)
        // fixedAmount and currency are written as they are. A zero or negative amount or an empty
        // currency is stored, but it reads back as null.
        values.put(VoucherColumns.fixedAmount.name, `object`.fixedAmount)
        values.put(VoucherColumns.currency.name, `object`.currency)
        values.put(VoucherColumns.timerExpiresAt.name, `object`.getTimerExpiresAtLong())
        // Kept in a local so that both redemption columns come from the same, possibly null,
        // redemption.
        val redemption = `object`.redemption
        // The type name goes through RedemptionType.from, the same call readRow uses. The stored
        // text is therefore always the name of a RedemptionType value, even when the redemption or
        // its type is null, in which case from receives null and decides the value.
        values.put(
            VoucherColumns.redemptionType.name,
            RedemptionType.from(redemption?.type?.name).name
        )
        // A null redemption or countdown is stored as NULL, and readRow turns a countdown of 0 or
        // below into null.
        values.put(VoucherColumns.redemptionCountdown.name, redemption?.countdown)
        return values
    }

    /**
     * allColumns sets the table's column order after id, and the getters give both methods the
     * same name strings. A column added here must also be written in toContentValues and read in
     * readRow.
     */
    private object VoucherColumns {
        private val nameColumn = ColumnDef("name", "TEXT")
        private val retailerIdColumn = ColumnDef("retailerId", "INT")
        private val maxRedemptionsColumn = ColumnDef("maxRedemptions", "INT")
        private val redemptionsColumn = ColumnDef("redemptions", "INT")
        private val codeColumn = ColumnDef("code", "TEXT")
        private val entityIdColumn = ColumnDef("entityId", "INT")
        private val termsColumn = ColumnDef("terms", "TEXT")
        private val expiresAtColumn = ColumnDef("expiresAt", "INT")
        private val createdAtColumn = ColumnDef("createdAt", "INT")
        private val primaryColorColumn = ColumnDef("primaryColor", "TEXT")
        private val primaryLogoImageColumn = ColumnDef("primaryLogoImage", "TEXT")
        private val secondaryLogoImageColumn = ColumnDef("secondaryLogoImage", "TEXT")
        private val retailerNameColumn = ColumnDef("retailerName", "TEXT")
        private val categoryColumn = ColumnDef("category", "TEXT")
        private val userNameColumn = ColumnDef("userName", "TEXT")
        private val primaryAssetUrlColumn = ColumnDef("primaryAssetUrl", "TEXT")
        private val secondaryAssetUrlColumn = ColumnDef("secondaryAssetUrl", "TEXT")
        private val redeemedAtColumn = ColumnDef("redeemedAt", "INT")
        private val eventDateColumn = ColumnDef("eventDate", "INT")
        private val displayOutletsColumn = ColumnDef("displayOutlets", "TEXT")
        private val campaignIdColumn = ColumnDef("campaignId", "INT")
        private val attributesColumn = ColumnDef("attributes", "TEXT")
        private val availableAllOutletsColumn = ColumnDef("availableAllOutlets", "INT")
        private val brandNameColumn = ColumnDef("brandName", "TEXT")
        private val brandColourColumn = ColumnDef("brandColour", "TEXT")
        private val brandMessageColumn = ColumnDef("brandMessage", "TEXT")
        private val brandLogoColumn = ColumnDef("brandLogo", "TEXT")
        private val isValidColumn = ColumnDef("isValid", "INT")
        private val rewardSchemeColumn = ColumnDef("rewardScheme", "TEXT")
        private val canShareColumn = ColumnDef("canShare", "INT")
        private val redemptionTypeColumn = ColumnDef("redemptionType", "TEXT")
        private val redemptionCountdownColumn = ColumnDef("redemptionCountdown", "INT")
        /**
         * fixedAmount is the only REAL column, which matches the getDouble read in readRow.
         */
        private val fixedAmountColumn = ColumnDef("fixedAmount", "REAL")
        private val currencyColumn = ColumnDef("currency", "TEXT")
        private val timerExpiresAtColumn = ColumnDef("timerExpiresAt", "INT")

        val allColumns = arrayOf(
            nameColumn,
            retailerIdColumn,
            maxRedemptionsColumn,
            redemptionsColumn,
            codeColumn,
            entityIdColumn,
            termsColumn,
            expiresAtColumn,
            createdAtColumn,
            primaryColorColumn,
            primaryLogoImageColumn,
            secondaryLogoImageColumn,
            retailerNameColumn,
            categoryColumn,
            userNameColumn,
            primaryAssetUrlColumn,
            secondaryAssetUrlColumn,
            redeemedAtColumn,
            eventDateColumn,
            displayOutletsColumn,
            campaignIdColumn,
            attributesColumn,
            availableAllOutletsColumn,
            brandNameColumn,
            brandColourColumn,
            brandMessageColumn,
            brandLogoColumn,
            isValidColumn,
            rewardSchemeColumn,
            canShareColumn,
            redemptionTypeColumn,
            redemptionCountdownColumn,
            fixedAmountColumn,
            currencyColumn,
            timerExpiresAtColumn
        )

        val attributes get() = attributesColumn
        val availableAllOutlets get() = availableAllOutletsColumn
        val brandColour get() = brandColourColumn
        val brandLogo get() = brandLogoColumn
        val brandMessage get() = brandMessageColumn
        val brandName get() = brandNameColumn
        val campaignId get() = campaignIdColumn
        val canShare get() = canShareColumn
        val category get() = categoryColumn
        val code get() = codeColumn
        val createdAt get() = createdAtColumn
        val currency get() = currencyColumn
        val displayOutlets get() = displayOutletsColumn
        val entityId get() = entityIdColumn
        val eventDate get() = eventDateColumn
        val expiresAt get() = expiresAtColumn
        val fixedAmount get() = fixedAmountColumn
        val isValid get() = isValidColumn
        val maxRedemptions get() = maxRedemptionsColumn
        val name get() = nameColumn
        val primaryAssetUrl get() = primaryAssetUrlColumn
        val primaryColor get() = primaryColorColumn
        val primaryLogoImage get() = primaryLogoImageColumn
        val redeemedAt get() = redeemedAtColumn
        val redemptionCountdown get() = redemptionCountdownColumn
        val redemptionType get() = redemptionTypeColumn
        val redemptions get() = redemptionsColumn
        val retailerId get() = retailerIdColumn
        val retailerName get() = retailerNameColumn
        val rewardScheme get() = rewardSchemeColumn
        val secondaryAssetUrl get() = secondaryAssetUrlColumn
        val secondaryLogoImage get() = secondaryLogoImageColumn
        val terms get() = termsColumn
        val timerExpiresAt get() = timerExpiresAtColumn
        val userName get() = userNameColumn
    }
}

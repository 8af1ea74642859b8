/*
 * Stores DetailedTransaction objects as rows of one SQLite table and keeps their line items,
 * stamps and payment details in three child tables keyed by the transaction's id. insertAll writes
 * each parent row and then hands its children to the child tables, all inside one database
 * transaction. readRow rebuilds a transaction from the cursor's current row and queries those
 * child tables for rows whose transactionId equals the row's id. Column names live in the private
 * Columns object and are shared by toContentValues and readRow, so a new column must be added to
 * Columns, allColumns, toContentValues and the readRow argument list together.
 */
package com.norrarex.lib.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.norrarex.lib.database.YoyoSQLiteOpenHelper.Companion as YoyoSQLiteOpenHelper
import com.norrarex.lib.io.model.yoyo.DetailedTransaction
import com.norrarex.lib.io.model.yoyo.Ordering
import com.norrarex.lib.io.model.yoyo.TransactionItem
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails
import com.norrarex.lib.io.model.yoyo.response.StampItem

/**
 * The table name and Columns.allColumns go to the DatabaseTable base; the id column written by
 * toContentValues is not in that array.
 */
object DetailedTransactionTable : DatabaseTable<DetailedTransaction>("DetailedTransaction", Columns.allColumns) {
  /**
   * parentId is ignored here: each transaction is inserted with a null parent, and its own id
   * becomes the parent id for its child rows.
   */
  override fun insertAll(
    db: SQLiteDatabase,
    parentId: Long?,
    items: List<DetailedTransaction>
  ) {
    // One transaction wraps the whole batch, so the parent rows and child rows of every item
    // commit together or not at all.
    db.beginTransaction()
    try {
      for (transaction in items) {
        insert(
          db,
          null,
          transaction
        )
        // Line items are always inserted, while stamps and amountDetails are inserted only when
        // non-null; readRow later returns empty arrays for both in that case, not null.
        TransactionItemTable.instance.insertAll(
          db,
          transaction.id,
          transaction.items.toList()
        )

        if (transaction.stamps != null) {
          StampItemTable.instance.insertAll(
            db,
            transaction.id,
            transaction.stamps!!.toList()
          )
        }

        if (transaction.amountDetails != null) {
          TransactionPaymentDetailsTable.INSTANCE.insertAll(
            db,
            transaction.id,
            transaction.amountDetails!!.toList()
          )
        }
      }
      // Any exception in the loop skips this call, so endTransaction rolls back every row written
      // by this batch; the exception is only logged, so the caller sees no failure.
      db.setTransactionSuccessful()
    } catch (e: Exception) {
      Log.w("SQLite", e)
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Child arrays start empty and are filled only when the cursor has rows, so a transaction is
   * never returned with null items, stamps or amounts.
   */
  override fun readRow(c: Cursor): DetailedTransaction {
    var items = emptyArray<TransactionItem>()
    var stamps = emptyArray<StampItem>()
    var amounts = emptyArray<TransactionPaymentDetails>()
    // An Ordering is always built, even when both uuid and orderReference are null in the row.
    val ordering = Ordering(
      c.getString(Columns.uuidColumn.name),
      c.getString(Columns.orderReferenceColumn.name)
    )

    // c.count is the size of the whole cursor, not of the current row, so each row read costs
    // three child queries: a cursor of 10 rows triggers 30. These queries use the helper's
    // writableDatabase, not the database the cursor came from.
    if (c.count != 0) {
      // The row id is passed as a string bind argument, so an id of 42 becomes arrayOf("42")
      // matched against "transactionId = ?".
      items = TransactionItemTable.instance.query(
        YoyoSQLiteOpenHelper.instance.writableDatabase,
        "transactionId = ?",
        arrayOf(c.getLong("id")
          .toString()),
        null,
        null,
        ArrayList()
      )
        .toTypedArray()
      stamps = StampItemTable.instance.query(
        YoyoSQLiteOpenHelper.instance.writableDatabase,
        "transactionId = ?",
        arrayOf(c.getLong("id")
          .toString()),
        null,
        null,
        ArrayList()
      )
        .toTypedArray()
      amounts = TransactionPaymentDetailsTable.INSTANCE.query(
        YoyoSQLiteOpenHelper.instance.writableDatabase,
        "transactionId = ?",
        arrayOf(c.getLong("id")
          .toString()),
        null,
        null,
        ArrayList()
      )
        .toTypedArray()
    }
    // Arguments are positional and must follow the DetailedTransaction constructor order exactly.
    // A createdAt of 0 comes back as a null date through getDate, and isOrderingTaxInclusive is
    // rebuilt from the stored 1 or 0.
    return DetailedTransaction(
      c.getLong("id"),
      c.getString(Columns.statusColumn.name),
      c.getString(Columns.referenceColumn.name),
      c.getDouble(Columns.discountColumn.name),
      c.getDouble(Columns.amountColumn.name),
      c.getDouble(Columns.subTotalColumn.name),
      c.getDouble(Columns.totalTaxColumn.name),
      c.getString(Columns.taxStringColumn.name),
      c.getString(Columns.currencyColumn.name),
      items,
      c.getString(Columns.retailerIdColumn.name),
      c.getString(Columns.outletReferenceColumn.name),
      c.getString(Columns.secondaryLogoImageColumn.name),
      c.getString(Columns.primaryColorColumn.name),
      c.getInt(Columns.stampCountColumn.name),
      c.getInt(Columns.pointCountColumn.name),
      c.getString(Columns.paymentMethodColumn.name),
      c.getString(Columns.invoiceNumberColumn.name),
      c.getInt(Columns.vouchersRedeemedColumn.name),
      c.getString(Columns.vatRegistrationNumberColumn.name),
      c.getString(Columns.addressColumn.name),
      c.getString(Columns.postCodeColumn.name),
      c.getString(Columns.phoneColumn.name),
      c.getDouble(Columns.latitudeColumn.name),
      c.getDouble(Columns.longitudeColumn.name),
      c.getString(Columns.timezoneColumn.name),
      c.getString(Columns.outletNameColumn.name),
      c.getString(Columns.contactEmailColumn.name),
      c.getString(Columns.contactNameColumn.name),
      c.getInt(Columns.outletIdColumn.name),
      c.getDate(Columns.createdAtColumn.name),
      c.getString(Columns.nameColumn.name),
      stamps,
      amounts,
      c.getString(Columns.basketSourceColumn.name),
      ordering,
      c.getInt(Columns.isOrderingTaxInclusiveColumn.name) > 0
    )
  }

  /**
   * parentId is unused; the row's id is taken from the transaction itself rather than generated by
   * SQLite.
   */
  override fun toContentValues(
    t: DetailedTransaction,
    parentId: Long?
  ): ContentValues {
    val values = ContentValues()
    values.put(
      "id",
      t.id
    )
    values.put(
      Columns.statusColumn.name,
      t.status
    )
    values.put(
      Columns.referenceColumn.name,
      t.reference
    )
    values.put(
      Columns.discountColumn.name,
      t.discount
    )
    values.put(
      Columns.amountColumn.name,
      t.amount
    )
    values.put(
      Columns.subTotalColumn.name,
      t.subTotal
    )
    values.put(
      Columns.totalTaxColumn.name,
      t.totalTax
    )
    values.put(
      Columns.taxStringColumn.name,
      t.taxString
    )
    values.put(
      Columns.currencyColumn.name,
      t.currency
    )
    values.put(
      Columns.retailerIdColumn.name,
      t.retailerId
    )
    values.put(
      Columns.outletReferenceColumn.name,
      t.outletReference
    )
    values.put(
      Columns.secondaryLogoImageColumn.name,
      t.secondaryLogoImage
    )
    values.put(
      Columns.primaryColorColumn.name,
      t.primaryColor
    )
    // The stampCount column holds totalStampCount, which readRow passes back in the stamp count
    // position.
    values.put(
      Columns.stampCountColumn.name,
      t.totalStampCount
    )
    values.put(
      Columns.pointCountColumn.name,
      t.pointCount
    )
    values.put(
      Columns.paymentMethodColumn.name,
      t.paymentMethod
    )
    values.put(
      Columns.invoiceNumberColumn.name,
      t.invoiceNumber
    )
    values.put(
      Columns.vouchersRedeemedColumn.name,
      t.vouchersRedeemed
    )
    values.put(
      Columns.vatRegistrationNumberColumn.name,
      t.vatRegistrationNumber
    )
    values.put(
      Columns.addressColumn.name,
      t.address
    )
    values.put(
      Columns.postCodeColumn.name,
      t.postCode
    )
    values.put(
      Columns.phoneColumn.name,
      t.phone
    )
    values.put(
      Columns.latitudeColumn.name,
      t.latitude
    )
    values.put(
      Columns.longitudeColumn.name,
      t.longitude
    )
    values.put(
      Columns.timezoneColumn.name,
      t.timezone
    )
    values.put(
      Columns.outletNameColumn.name,
      t.outletName
    )
    values.put(
      Columns.contactEmailColumn.name,
      t.contactEmail
    )
    values.put(
      Columns.contactNameColumn.name,
      t.contactName
    )
    values.put(
      Columns.outletIdColumn.name,
      t.outletId
    )
    // createdAt is stored as a long in an INT column; a value of 0 is read back as a null Date.
    values.put(
      Columns.createdAtColumn.name,
      t.createdAtLong
    )
    values.put(
      Columns.nameColumn.name,
      t.name
    )
    values.put(
      Columns.basketSourceColumn.name,
      t.basketSource
    )
    // A null ordering writes null to both uuid and orderReference, which readRow turns into an
    // Ordering with null fields.
    values.put(
      Columns.uuidColumn.name,
      t.ordering?.uuid
    )
    values.put(
      Columns.orderReferenceColumn.name,
      t.ordering?.orderReference
    )
    // SQLite has no boolean type, so true is stored as 1 and false as 0; readRow treats any value
    // above 0 as true.
    values.put(
      Columns.isOrderingTaxInclusiveColumn.name,
      if (t.isOrderingTaxInclusive) 1 else 0
    )
    return values
  }

  /**
   * Each ColumnDef pairs a column name with its SQLite type; readRow and toContentValues refer to
   * columns only through these names.
   */
  private object Columns {
    val statusColumn = DatabaseTable.ColumnDef(
      "status",
      "TEXT"
    )
    val referenceColumn = DatabaseTable.ColumnDef(
      "reference",
      "TEXT"
    )
    val discountColumn = DatabaseTable.ColumnDef(
      "discount",
      "REAL"
    )
    val amountColumn = DatabaseTable.ColumnDef(
      "amount",
      "REAL"
    )
    val subTotalColumn = DatabaseTable.ColumnDef(
      "subTotal",
      "REAL"
    )
    val totalTaxColumn = DatabaseTable.ColumnDef(
      "totalTax",
      "REAL"
    )
    val taxStringColumn = DatabaseTable.ColumnDef(
      "taxString",
      "TEXT"
    )
    val currencyColumn = DatabaseTable.ColumnDef(
      "currency",
      "TEXT"
    )
    val retailerIdColumn = DatabaseTable.ColumnDef(
      "retailerId",
      "TEXT"
    )
    val outletReferenceColumn = DatabaseTable.ColumnDef(
      "outletReference",
      "TEXT"
    )
    val secondaryLogoImageColumn = DatabaseTable.ColumnDef(
      "secondaryLogoImage",
      "TEXT"
    )
    val stampCountColumn = DatabaseTable.ColumnDef(
      "stampCount",
      "INT"
    )
    val pointCountColumn = DatabaseTable.ColumnDef(
      "pointCount",
      "INT"
    )
    val primaryColorColumn = DatabaseTable.ColumnDef(
      "primaryColor",
      "TEXT"
    )
    val paymentMethodColumn = DatabaseTable.ColumnDef(
      "paymentMethod",
      "TEXT"
    )
    val invoiceNumberColumn = DatabaseTable.ColumnDef(
      "invoiceNumber",
      "TEXT"
    )
    val vouchersRedeemedColumn = DatabaseTable.ColumnDef(
      "vouchersRedeemed",
      "INT"
    )
    val vatRegistrationNumberColumn = DatabaseTable.ColumnDef(
      "vatRegistrationNumber",
      "TEXT"
    )
    val addressColumn = DatabaseTable.ColumnDef(
      "address",
      "TEXT"
    )
    val postCodeColumn = DatabaseTable.ColumnDef(
      "postCode",
      "TEXT"
    )
    val phoneColumn = DatabaseTable.ColumnDef(
      "phone",
      "TEXT"
    )
    val latitudeColumn = DatabaseTable.ColumnDef(
      "latitude",
      "REAL"
    )
    val longitudeColumn = DatabaseTable.ColumnDef(
      "longitude",
      "REAL"
    )
    val timezoneColumn = DatabaseTable.ColumnDef(
      "timezone",
      "TEXT"
    )
    val outletNameColumn = DatabaseTable.ColumnDef(
      "outletName",
      "TEXT"
    )
    val contactEmailColumn = DatabaseTable.ColumnDef(
      "contactEmail",
      "TEXT"
    )
    val contactNameColumn = DatabaseTable.ColumnDef(
      "contactName",
      "TEXT"
    )
    val outletIdColumn = DatabaseTable.ColumnDef(
      "outletId",
      "INT"
    )
    val createdAtColumn = DatabaseTable.ColumnDef(
      "createdAt",
      "INT"
    )
    val nameColumn = DatabaseTable.ColumnDef(
      "name",
      "TEXT"
    )
    val basketSourceColumn = DatabaseTable.ColumnDef(
      "basketSource",
      "TEXT"
    )
    val uuidColumn = DatabaseTable.ColumnDef(
      "uuid",
      "TEXT"
    )
    val orderReferenceColumn = DatabaseTable.ColumnDef(
      "orderReference",
      "TEXT"
    )
    val isOrderingTaxInclusiveColumn = DatabaseTable.ColumnDef(
      "isOrderingTaxInclusive",
      "INT"
    )
    /**
     * This array defines the column set handed to the base table; the order here need not match
     * the order of readRow's constructor arguments, since readRow looks columns up by name.
     */
    val allColumns =
      arrayOf(
        statusColumn,
        referenceColumn,
        discountColumn,
        amountColumn,
        subTotalColumn,
        totalTaxColumn,
        taxStringColumn,
        currencyColumn,
        retailerIdColumn,
        outletReferenceColumn,
        secondaryLogoImageColumn,
        stampCountColumn,
        pointCountColumn,
        primaryColorColumn,
        paymentMethodColumn,
        invoiceNumberColumn,
        vouchersRedeemedColumn,
        vatRegistrationNumberColumn,
        addressColumn,
        postCodeColumn,
        phoneColumn,
        latitudeColumn,
        longitudeColumn,
        timezoneColumn,
        outletNameColumn,
        contactEmailColumn,
        contactNameColumn,
        outletIdColumn,
        createdAtColumn,
        nameColumn,
        basketSourceColumn,
        uuidColumn,
        orderReferenceColumn,
        isOrderingTaxInclusiveColumn
      )
  }
}

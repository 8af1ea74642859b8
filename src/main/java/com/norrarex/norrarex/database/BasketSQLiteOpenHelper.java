/*
 * Opens the "basket.db" SQLite file, which holds the basket and selected menu item tables. A
 * single helper is created on the first call to Companion.getInstance through a Kotlin lazy whose
 * initializer is InstanceInitializer. BasketTable reads through that shared instance. Schema
 * creation delegates to each table's createTable.
 */
package com.norrarex.norrarex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BasketSQLiteOpenHelper extends SQLiteOpenHelper {
    public static final BasketSQLiteOpenHelperCompanion Companion;

    private final static Lazy instanceLazy;

    public BasketSQLiteOpenHelper(Context context) {
        // Schema version 2; raising it makes Android call onUpgrade with the old number.
        super(context, "basket.db", null, 2);
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public final void clearTables(SQLiteDatabase db) {
        // Removes all rows from both tables while keeping their schema.
        db.delete("TABLE_BASKET", null, null);
        db.delete("TABLE_SELECTED_MENU_ITEM", null, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        BasketTable.INSTANCE.createTable(db);
        SelectedMenuItemTable.INSTANCE.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases older than version 2 lose both tables, and any stored baskets, before the
        // tables are recreated.
        if (oldVersion < 2) {
            db.execSQL("DROP TABLE IF EXISTS TABLE_BASKET");
            db.execSQL("DROP TABLE IF EXISTS TABLE_SELECTED_MENU_ITEM");
        }
        onCreate(db);
    }

    static {
        BasketSQLiteOpenHelperCompanion companionVar = new BasketSQLiteOpenHelperCompanion(null);
        Companion = companionVar;
        // Kotlin's default lazy mode synchronizes the first computation, so concurrent first calls
        // still build only one helper.
        instanceLazy = LazyKt.lazy(InstanceInitializer.INSTANCE);
    }

    public static final class BasketSQLiteOpenHelperCompanion {

        private BasketSQLiteOpenHelperCompanion() {
        }

        public BasketSQLiteOpenHelperCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final BasketSQLiteOpenHelper getInstance() {
            Lazy lazyVar = BasketSQLiteOpenHelper.getInstanceLazy();
            BasketSQLiteOpenHelperCompanion companionVar = Companion;
            return (BasketSQLiteOpenHelper) lazyVar.getValue();
        }
    }
}

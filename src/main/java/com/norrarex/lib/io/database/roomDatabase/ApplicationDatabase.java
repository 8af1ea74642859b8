/*
 * Declares the app's Room database and the DAOs it exposes. Companion.getInstance builds one
 * instance lazily and caches it for the whole process.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ApplicationDatabase extends RoomDatabase {

	/**
	 * Cached database; it stays null until the first getInstance call builds it.
	 */
	private static ApplicationDatabase instance;

	public static final Companion Companion = new Companion();

	public abstract ArticleDao getArticleDao();

	public abstract AnnouncementDao getAnnouncementDao();

	public abstract StampCardDao getStampCardDao();

	public abstract DiscountDao getDiscountDao();

	public abstract com.norrarex.lib.io.database.roomDatabase.CategoryDao getCategoryDao();

	public abstract com.norrarex.lib.io.database.roomDatabase.BalanceDao getBalanceDao();

	public abstract TagDao getTagDao();

	public abstract MembershipDao getMembershipDao();

	public abstract TermDao getTermDao();

	public abstract RetailerGroupDao getRetailerGroupDao();

	public static final class Companion {
		private Companion() {
		}

		// Builds the shared database on first use and returns the same instance afterwards.
		public final ApplicationDatabase getInstance(Context context) {
			if (ApplicationDatabase.instance == null) {
				// The application context is used so the cached instance does not keep the
				// caller's context alive. The file name fixes which on-disk database is opened.
				RoomDatabase.Builder<com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase> db = Room.databaseBuilder(context.getApplicationContext(), com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase.class, "applicationDatabase.db");
				// When the schema version changes without a migration, Room drops and recreates
				// the tables, so stored data is lost instead of the open failing.
				db.fallbackToDestructiveMigration();
				ApplicationDatabase.instance = db.build();
			}

			return ApplicationDatabase.instance;
		}

	}
}

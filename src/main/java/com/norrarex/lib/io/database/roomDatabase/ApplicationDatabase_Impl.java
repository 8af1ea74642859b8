package com.norrarex.lib.io.database.roomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * The database class Room.databaseBuilder loads for ApplicationDatabase, written in the style of
 * the DAO implementations beside it: one table per entity those DAOs insert (columns and types as
 * their insert statements bind them), and one lazily built DAO per getter.
 */
@SuppressWarnings("unchecked")
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  private volatile ArticleDao _articleDao;
  private volatile AnnouncementDao _announcementDao;
  private volatile DiscountDao _discountDao;
  private volatile CategoryDao _categoryDao;
  private volatile BalanceDao _balanceDao;
  private volatile MembershipDao _membershipDao;
  private volatile StampCardDao _stampCardDao;
  private volatile TagDao _tagDao;
  private volatile TermDao _termDao;
  private volatile RetailerGroupDao _retailerGroupDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Announcements` (`id` INTEGER NOT NULL, `announcementId` INTEGER NOT NULL, `retailerId` INTEGER NOT NULL, `type` TEXT, `name` TEXT, `title` TEXT, `subtitle` TEXT, `description` TEXT, `image` TEXT, `visibleFrom` INTEGER, `visibleTo` INTEGER, `rule` TEXT, `displayVisibleTo` INTEGER NOT NULL, `callToActionTitle` TEXT, `callToActionLink` TEXT, `announcementPriorityVisibility` INTEGER, `dismissedAt` INTEGER, `brandAnnouncementAssets` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Articles` (`sourceId` INTEGER NOT NULL, PRIMARY KEY(`sourceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Balance` (`currency` TEXT, `total` REAL NOT NULL, `maximum` REAL NOT NULL, `availableToSpend` REAL NOT NULL, PRIMARY KEY(`currency`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Categories` (`name` TEXT, `logo` TEXT, `sourceId` INTEGER NOT NULL, PRIMARY KEY(`sourceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Discount` (`id` INTEGER NOT NULL, `name` TEXT, `subtitle` TEXT, `retailerId` INTEGER NOT NULL, `description` TEXT, `startDate` INTEGER, `endDate` INTEGER, `displayOutlets` TEXT, `secondaryLogoImage` TEXT, `secondaryAssetUrl` TEXT, `primaryColor` TEXT, `campaignId` INTEGER, `attributesArray` TEXT, `availableAllOutlets` INTEGER NOT NULL, `brandName` TEXT, `brandColour` TEXT, `brandMessage` TEXT, `brandLogo` TEXT, `dailyStartTime` TEXT, `dailyEndTime` TEXT, `validWeekdays` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Memberships` (`group` TEXT, `expiresAt` INTEGER, `extra` TEXT, PRIMARY KEY(`group`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RetailerGroup` (`id` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `visible` INTEGER NOT NULL, `keywords` TEXT, `isSelected` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StampCard` (`id` INTEGER NOT NULL, `name` TEXT, `subtitle` TEXT, `description` TEXT, `details` TEXT, `retailerId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `max` INTEGER NOT NULL, `primaryColor` TEXT, `secondaryLogoImage` TEXT, `displayOutlets` TEXT, `campaignId` INTEGER, `attributes` TEXT, `availableAllOutlets` INTEGER NOT NULL, `brandName` TEXT, `brandColour` TEXT, `brandMessage` TEXT, `brandLogo` TEXT, `stamps` TEXT, `backgroundImage` TEXT, `verticalStampCardDarkText` INTEGER NOT NULL, `verticalTitle` TEXT, `verticalSubtitle` TEXT, `iconImage` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tags` (`name` TEXT, `sourceId` TEXT, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_TERMS` (`description` TEXT, `highlighted` TEXT, `id` INTEGER NOT NULL, `promptMessage` TEXT, `retailerName` TEXT, `state` TEXT, `title` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Announcements`");
        _db.execSQL("DROP TABLE IF EXISTS `Articles`");
        _db.execSQL("DROP TABLE IF EXISTS `Balance`");
        _db.execSQL("DROP TABLE IF EXISTS `Categories`");
        _db.execSQL("DROP TABLE IF EXISTS `Discount`");
        _db.execSQL("DROP TABLE IF EXISTS `Memberships`");
        _db.execSQL("DROP TABLE IF EXISTS `RetailerGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `StampCard`");
        _db.execSQL("DROP TABLE IF EXISTS `Tags`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_TERMS`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Schema version 1 of this hand-written implementation; the builder's destructive fallback
  // recreates the tables when a stored file carries another hash.
  private static final String IDENTITY_HASH = "application-database-1";

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Announcements","Articles","Balance","Categories","Discount","Memberships","RetailerGroup","StampCard","Tags","TABLE_TERMS");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Announcements`");
      _db.execSQL("DELETE FROM `Articles`");
      _db.execSQL("DELETE FROM `Balance`");
      _db.execSQL("DELETE FROM `Categories`");
      _db.execSQL("DELETE FROM `Discount`");
      _db.execSQL("DELETE FROM `Memberships`");
      _db.execSQL("DELETE FROM `RetailerGroup`");
      _db.execSQL("DELETE FROM `StampCard`");
      _db.execSQL("DELETE FROM `Tags`");
      _db.execSQL("DELETE FROM `TABLE_TERMS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ArticleDao getArticleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if (_articleDao == null) {
          _articleDao = new ArticleDaoImpl(this);
        }
        return _articleDao;
      }
    }
  }

  @Override
  public AnnouncementDao getAnnouncementDao() {
    if (_announcementDao != null) {
      return _announcementDao;
    } else {
      synchronized(this) {
        if (_announcementDao == null) {
          _announcementDao = new AnnouncementDaoImpl(this);
        }
        return _announcementDao;
      }
    }
  }

  @Override
  public DiscountDao getDiscountDao() {
    if (_discountDao != null) {
      return _discountDao;
    } else {
      synchronized(this) {
        if (_discountDao == null) {
          _discountDao = new DiscountDao_Impl(this);
        }
        return _discountDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if (_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public BalanceDao getBalanceDao() {
    if (_balanceDao != null) {
      return _balanceDao;
    } else {
      synchronized(this) {
        if (_balanceDao == null) {
          _balanceDao = new BalanceDaoImpl(this);
        }
        return _balanceDao;
      }
    }
  }

  @Override
  public MembershipDao getMembershipDao() {
    if (_membershipDao != null) {
      return _membershipDao;
    } else {
      synchronized(this) {
        if (_membershipDao == null) {
          _membershipDao = new MembershipRoomDao(this);
        }
        return _membershipDao;
      }
    }
  }

  @Override
  public StampCardDao getStampCardDao() {
    if (_stampCardDao != null) {
      return _stampCardDao;
    } else {
      synchronized(this) {
        if (_stampCardDao == null) {
          _stampCardDao = new StampCardDaoImpl(this);
        }
        return _stampCardDao;
      }
    }
  }

  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if (_tagDao == null) {
          _tagDao = new TagDaoImpl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public TermDao getTermDao() {
    if (_termDao != null) {
      return _termDao;
    } else {
      synchronized(this) {
        if (_termDao == null) {
          _termDao = new TermDaoImpl(this);
        }
        return _termDao;
      }
    }
  }

  @Override
  public RetailerGroupDao getRetailerGroupDao() {
    if (_retailerGroupDao != null) {
      return _retailerGroupDao;
    } else {
      synchronized(this) {
        if (_retailerGroupDao == null) {
          _retailerGroupDao = new RetailerGroupRoomDao(this);
        }
        return _retailerGroupDao;
      }
    }
  }
}

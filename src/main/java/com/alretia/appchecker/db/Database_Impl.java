/*
 * Implements the Room database, which holds one `apps` table and an `AppCountView` view over it.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create the schema on a fresh
 * file, drop it for a rebuild, and compare the stored table and view with the expected
 * definitions. onOpen stores the database handle and starts the invalidation tracker.
 * createInvalidationTracker maps the view to `apps`, so a change to that table also notifies
 * observers of the view. Each accessor builds its data access object once under the instance lock
 * and caches it in a volatile field.
 */
package com.alretia.appchecker.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;
import android.database.Cursor;

import app.data.AppDao;
import app.data.AppDaoImpl;
import app.data.AppFilterDao;
import app.data.AppFilterDaoImpl;
import app.data.AppStatsDao;
import app.data.AppStatsDaoImpl;
import app.data.ListSynchronizer;
import app.data.ListSynchronizerImpl;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class Database_Impl extends Database {
  /**
   * Each of these four fields starts null and is written once by its accessor under the lock.
   * Volatile makes that write visible to threads that read the field without the lock.
   */
  public volatile AppDao appDao;

  public volatile AppStatsDao appStatsDao;

  public volatile ListSynchronizer listSynchronizer;

  public volatile AppFilterDao appFilterDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 305 and the two hash strings identify this schema. If the table or view SQL changes
    // without updating them, the checks in onValidateSchema report a mismatch.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(305) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Builds the schema on a fresh database. Every column here must match the expectations in
        // onValidateSchema, including type and NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`packageName` TEXT NOT NULL, `label` TEXT COLLATE LOCALIZED, `description` TEXT, `category` TEXT, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `installedDate` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `targetApi` INTEGER NOT NULL, `targetApiMajor` INTEGER NOT NULL, `minApi` INTEGER NOT NULL, `isSystem` INTEGER NOT NULL, `framework` INTEGER, `is64Bit` INTEGER, `isAppBundle` INTEGER NOT NULL, `hasNativeLibs` INTEGER NOT NULL, `installingPackageName` TEXT, PRIMARY KEY(`packageName`))");
        // Two non-unique indexes, on label and on targetApi; onValidateSchema expects exactly
        // these names and columns, so renaming either one makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_apps_label` ON `apps` (`label`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_apps_targetApi` ON `apps` (`targetApi`)");
        // Counts rows with isSystem 1 and rows with isSystem 0 separately; a row with any other
        // value is in neither count. The SQL text must match the string in onValidateSchema
        // character for character, because validation compares the stored definition text.
        _db.execSQL("CREATE VIEW `AppCountView` AS select (select count(*) from apps where isSystem = 1) as systemApps, (select count(*) from apps where isSystem = 0) as userApps");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into a fixed row; RoomOpenHelper reads it back on open and
        // compares it with the hash passed to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e77aff09f40644d59f48f733058da9e8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table and the view but leaves room_master_table; RoomOpenHelper calls this
        // before createAllTables when it rebuilds the schema.
        _db.execSQL("DROP TABLE IF EXISTS `apps`");
        _db.execSQL("DROP VIEW IF EXISTS `AppCountView`");
        // Each registered callback is only checked for null here; no method is called on it.
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker starts and before the callbacks are called, so they
        // receive an already opened database.
        Database_Impl.this.mDatabase = _db;
        Database_Impl.this.internalInitInvalidationTracker(_db);
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers through DBUtil; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column gives name, type, NOT NULL flag, primary-key position (1 for
        // packageName, 0 for the rest) and no default. Any difference from the live table makes
        // validation fail, for example a nullable versionCode or a missing column.
        final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(17);
        _columnsApps.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        _columnsApps.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsApps.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsApps.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsApps.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, 1));
        _columnsApps.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
        _columnsApps.put("installedDate", new TableInfo.Column("installedDate", "INTEGER", true, 0, null, 1));
        _columnsApps.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsApps.put("targetApi", new TableInfo.Column("targetApi", "INTEGER", true, 0, null, 1));
        _columnsApps.put("targetApiMajor", new TableInfo.Column("targetApiMajor", "INTEGER", true, 0, null, 1));
        _columnsApps.put("minApi", new TableInfo.Column("minApi", "INTEGER", true, 0, null, 1));
        _columnsApps.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, 1));
        _columnsApps.put("framework", new TableInfo.Column("framework", "INTEGER", false, 0, null, 1));
        _columnsApps.put("is64Bit", new TableInfo.Column("is64Bit", "INTEGER", false, 0, null, 1));
        _columnsApps.put("isAppBundle", new TableInfo.Column("isAppBundle", "INTEGER", true, 0, null, 1));
        _columnsApps.put("hasNativeLibs", new TableInfo.Column("hasNativeLibs", "INTEGER", true, 0, null, 1));
        _columnsApps.put("installingPackageName", new TableInfo.Column("installingPackageName", "TEXT", false, 0, null, 1));
        // No foreign keys are expected, so the live table must declare none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(2);
        _indicesApps.add(new TableInfo.Index("index_apps_label", false, Arrays.asList("label")));
        _indicesApps.add(new TableInfo.Index("index_apps_targetApi", false, Arrays.asList("targetApi")));
        final TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        // TableInfo.read loads the live columns, foreign keys and indices from SQLite, and equals
        // compares all three sets. An extra or renamed index therefore fails the check as surely
        // as a changed column.
        final TableInfo _existingApps = TableInfo.read(_db, "apps");
        if (!_infoApps.equals(_existingApps)) {
          // The message names the entity and prints the expected and found descriptions side by
          // side, so the differing column or index can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "apps(com.alretia.appchecker.db.AppEntity).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        final ViewInfo _infoAppCountView = new ViewInfo("AppCountView", "CREATE VIEW `AppCountView` AS select (select count(*) from apps where isSystem = 1) as systemApps, (select count(*) from apps where isSystem = 0) as userApps");
        // Read the view definition currently stored in the database
        final Cursor _cursor = _db.query("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = '" + "AppCountView" + "'");
        final ViewInfo _existingAppCountView;
        try {
          // If sqlite_master has no row for the view, a ViewInfo with null SQL is built. It never
          // equals the expected one, so a missing view fails validation instead of passing
          // silently.
          if (_cursor.moveToFirst()) {
            _existingAppCountView = new ViewInfo(_cursor.getString(0), _cursor.getString(1));
          } else {
            _existingAppCountView = new ViewInfo("AppCountView", null);
          }
        } finally {
          // The cursor is closed in finally, so it is released even if reading a column throws.
          _cursor.close();
        }
        if (!_infoAppCountView.equals(_existingAppCountView)) {
          return new RoomOpenHelper.ValidationResult(false, "AppCountView(com.alretia.appchecker.db.AppCountView).\n"
                  + " Expected:\n" + _infoAppCountView + "\n"
                  + " Found:\n" + _existingAppCountView);
        }
        // Reached only when both the table and the view match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e77aff09f40644d59f48f733058da9e8", "7cc824e7d760b4f6e77b9640d2f99cf6");
    // Room's configuration supplies the context and the database file name. With
    // SupportSQLiteOpenHelper, a null name gives an in-memory database.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configured factory builds the actual helper, so the callbacks above run whenever that
    // helper creates, upgrades or opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction. The checkpoint and VACUUM sit in finally, after
      // endTransaction, so they still run when the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `apps`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back to the main file before VACUUM rewrites it.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables. The view's key is lower case, and its set lists
    // the tables the view reads, so a write to apps also invalidates queries on AppCountView.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _set_0 = new HashSet<String>(1);
    _set_0.add("apps");
    _viewTables.put("appcountview", _set_0);
    // apps is the only table name passed to the tracker; the view is reached through the map
    // above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "apps");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every data access object is mapped to an empty list, so Room requires no type converter to
    // be supplied for any of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppStatsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ListSynchronizer.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppFilterDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AppStatsDao appStatsDao() {
    // Double-checked locking: the unlocked read serves the common case after the first call. The
    // second null check inside the lock stops two racing threads from each creating an instance.
    // The three accessors below follow the same pattern.
    if (appStatsDao != null) {
      return appStatsDao;
    } else {
      synchronized(this) {
        if(appStatsDao == null) {
          appStatsDao = new AppStatsDaoImpl(this);
        }
        return appStatsDao;
      }
    }
  }

  @Override
  public AppDao appDao() {
    // One AppDaoImpl is built per database instance and shared by all callers.
    if (appDao != null) {
      return appDao;
    } else {
      synchronized(this) {
        if(appDao == null) {
          appDao = new AppDaoImpl(this);
        }
        return appDao;
      }
    }
  }

  @Override
  public AppFilterDao appFilterDao() {
    // Same pattern as the other accessors: a single AppFilterDaoImpl, created on first use.
    if (appFilterDao != null) {
      return appFilterDao;
    } else {
      synchronized(this) {
        if(appFilterDao == null) {
          appFilterDao = new AppFilterDaoImpl(this);
        }
        return appFilterDao;
      }
    }
  }

  @Override
  public ListSynchronizer listSynchronizer() {
    // Same pattern again: the ListSynchronizerImpl is created on the first call and reused for the
    // life of this database object.
    if (listSynchronizer != null) {
      return listSynchronizer;
    } else {
      synchronized(this) {
        if(listSynchronizer == null) {
          listSynchronizer = new ListSynchronizerImpl(this);
        }
        return listSynchronizer;
      }
    }
  }
}

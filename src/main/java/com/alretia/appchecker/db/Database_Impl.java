package com.alretia.appchecker.db;

import android.content.Context;
import android.database.Cursor;

import app.data.AppDao;
import app.data.AppDaoImpl;
import app.data.AppFilterDao;
import app.data.AppFilterDaoImpl;
import app.data.AppStatsDao;
import app.data.AppStatsDaoImpl;
import app.data.ListSynchronizer;
import app.main.base.data.ListSynchronizerImpl;

import g.v.e0.d;
import g.v.h_2;
import g.v.v;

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
  public volatile AppDao appDao;

  public volatile AppStatsDao packageDao;

  public volatile ListSynchronizer settingsDao;

  public volatile AppFilterDao statsDao;

  @Override
  public g.x.a.c e(h_2 configuration) {
    // Version 305 and the two hash strings identify this schema. If the table or view SQL changes
    // without updating them, the checks in g report a mismatch.
    final v _openCallback = new v(configuration, new v.a(305) {
      @Override
      public void a(g.x.a.b _db) {
        // Builds the schema on a fresh database. Every column here must match the expectations in
        // g, including type and NOT NULL.
        _db.i("CREATE TABLE IF NOT EXISTS `apps` (`packageName` TEXT NOT NULL, `label` TEXT COLLATE LOCALIZED, `description` TEXT, `category` TEXT, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `installedDate` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `targetApi` INTEGER NOT NULL, `targetApiMajor` INTEGER NOT NULL, `minApi` INTEGER NOT NULL, `isSystem` INTEGER NOT NULL, `framework` INTEGER, `is64Bit` INTEGER, `isAppBundle` INTEGER NOT NULL, `hasNativeLibs` INTEGER NOT NULL, `installingPackageName` TEXT, PRIMARY KEY(`packageName`))");
        _db.i("CREATE INDEX IF NOT EXISTS `index_apps_label` ON `apps` (`label`)");
        _db.i("CREATE INDEX IF NOT EXISTS `index_apps_targetApi` ON `apps` (`targetApi`)");
        // This statement has no IF NOT EXISTS, so it only works when the view is absent. It is
        // meant for first creation or after the drops below.
        _db.i("CREATE VIEW `AppCountView` AS select (select count(*) from apps where isSystem = 1) as systemApps, (select count(*) from apps where isSystem = 0) as userApps");
        _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. It must equal the first hash passed to the callback.
        _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e77aff09f40644d59f48f733058da9e8')");
      }

      @Override
      public void b(g.x.a.b _db) {
        // Drops both objects made by the creation step, so the schema can be rebuilt from nothing.
        _db.i("DROP TABLE IF EXISTS `apps`");
        _db.i("DROP VIEW IF EXISTS `AppCountView`");
        if (Database_Impl.this.h != null) {
          for (int _i = 0, _size = Database_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(g.x.a.b _db) {
        if (Database_Impl.this.h != null) {
          for (int _i = 0, _size = Database_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(g.x.a.b _db) {
        // The handle is stored before k runs and before the listeners in h are called, so they
        // receive an already opened database.
        Database_Impl.this.a_3 = _db;
        Database_Impl.this.k(_db);
        if (Database_Impl.this.h != null) {
          for (int _i = 0, _size = Database_Impl.this.h.size(); _i < _size; _i++) {
            Database_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(g.x.a.b _db) {
      }

      @Override
      public void f(g.x.a.b _db) {
        g.v.e0.b.a(_db);
      }

      @Override
      public v.b g(g.x.a.b _db) {
        // The capacity of 17 equals the column count. Only packageName has a non-zero key position
        // (1), which mirrors PRIMARY KEY(packageName). The true/false flags mirror the NOT NULL
        // markers in the CREATE statement.
        final HashMap<String, g.v.e0.c.a> _columnsApps = new HashMap<String, g.v.e0.c.a>(17);
        _columnsApps.put("packageName", new g.v.e0.c.a("packageName", "TEXT", true, 1, null, 1));
        _columnsApps.put("label", new g.v.e0.c.a("label", "TEXT", false, 0, null, 1));
        _columnsApps.put("description", new g.v.e0.c.a("description", "TEXT", false, 0, null, 1));
        _columnsApps.put("category", new g.v.e0.c.a("category", "TEXT", false, 0, null, 1));
        _columnsApps.put("versionName", new g.v.e0.c.a("versionName", "TEXT", false, 0, null, 1));
        _columnsApps.put("versionCode", new g.v.e0.c.a("versionCode", "INTEGER", true, 0, null, 1));
        _columnsApps.put("installedDate", new g.v.e0.c.a("installedDate", "INTEGER", true, 0, null, 1));
        _columnsApps.put("lastUpdated", new g.v.e0.c.a("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsApps.put("targetApi", new g.v.e0.c.a("targetApi", "INTEGER", true, 0, null, 1));
        _columnsApps.put("targetApiMajor", new g.v.e0.c.a("targetApiMajor", "INTEGER", true, 0, null, 1));
        _columnsApps.put("minApi", new g.v.e0.c.a("minApi", "INTEGER", true, 0, null, 1));
        _columnsApps.put("isSystem", new g.v.e0.c.a("isSystem", "INTEGER", true, 0, null, 1));
        _columnsApps.put("framework", new g.v.e0.c.a("framework", "INTEGER", false, 0, null, 1));
        _columnsApps.put("is64Bit", new g.v.e0.c.a("is64Bit", "INTEGER", false, 0, null, 1));
        _columnsApps.put("isAppBundle", new g.v.e0.c.a("isAppBundle", "INTEGER", true, 0, null, 1));
        _columnsApps.put("hasNativeLibs", new g.v.e0.c.a("hasNativeLibs", "INTEGER", true, 0, null, 1));
        _columnsApps.put("installingPackageName", new g.v.e0.c.a("installingPackageName", "TEXT", false, 0, null, 1));
        final HashSet<g.v.e0.c.b> _foreignKeysApps = new HashSet<g.v.e0.c.b>(0);
        // Both index names and columns must match the CREATE INDEX statements, or the table
        // comparison fails.
        final HashSet<g.v.e0.c.d> _indicesApps = new HashSet<g.v.e0.c.d>(2);
        _indicesApps.add(new g.v.e0.c.d("index_apps_label", false, Arrays.asList("label")));
        _indicesApps.add(new g.v.e0.c.d("index_apps_targetApi", false, Arrays.asList("targetApi")));
        final g.v.e0.c _infoApps = new g.v.e0.c("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final g.v.e0.c _existingApps = g.v.e0.c.a(_db, "apps");
        // On a mismatch, this returns a failed result holding both the expected and the found
        // description, so schema drift is reported rather than used.
        if (!_infoApps.equals(_existingApps)) {
          return new v.b(false, "apps(com.alretia.appchecker.db.AppEntity).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        final d _infoAppCountView = new d("AppCountView", "CREATE VIEW `AppCountView` AS select (select count(*) from apps where isSystem = 1) as systemApps, (select count(*) from apps where isSystem = 0) as userApps");
        // Read the view definition currently stored in the database
        final Cursor _cursor = _db.T("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = '" + "AppCountView" + "'");
        final d _existingAppCountView;
        try {
          // If the view is absent, the record gets null SQL, which then fails the comparison
          // below.
          if (_cursor.moveToFirst()) {
            _existingAppCountView = new d(_cursor.getString(0), _cursor.getString(1));
          } else {
            _existingAppCountView = new d("AppCountView", null);
          }
        } finally {
          // The cursor is closed in finally, so it is released even if reading a column throws.
          _cursor.close();
        }
        if (!_infoAppCountView.equals(_existingAppCountView)) {
          return new v.b(false, "AppCountView(com.alretia.appchecker.db.AppCountView).\n"
                  + " Expected:\n" + _infoAppCountView + "\n"
                  + " Found:\n" + _existingAppCountView);
        }
        return new v.b(true, null);
      }
    }, "e77aff09f40644d59f48f733058da9e8", "7cc824e7d760b4f6e77b9640d2f99cf6");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before the open helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final g.x.a.c.b _sqliteConfig = new g.x.a.c.b(_context, _name, _openCallback, false);
    final g.x.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public g.v.n_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _set_0 = new HashSet<String>(1);
    _set_0.add("apps");
    // The key is lower-case. Listing apps as the source of appcountview means changes to apps also
    // notify observers of the view.
    _viewTables.put("appcountview", _set_0);
    return new g.v.n_2(this, _shadowTablesMap, _viewTables, "apps");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppStatsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ListSynchronizer.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppFilterDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AppStatsDao packageDao() {
    // Double-checked lazy creation. The volatile field allows a lock-free fast path once it is
    // set, and the lock ensures only one instance is ever built. The other three accessors follow
    // the same pattern.
    if (packageDao != null) {
      return packageDao;
    } else {
      synchronized(this) {
        if(packageDao == null) {
          packageDao = new AppStatsDaoImpl(this);
        }
        return packageDao;
      }
    }
  }

  @Override
  public AppDao appDao() {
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
  public AppFilterDao statsDao() {
    if (statsDao != null) {
      return statsDao;
    } else {
      synchronized(this) {
        if(statsDao == null) {
          statsDao = new AppFilterDaoImpl(this);
        }
        return statsDao;
      }
    }
  }

  @Override
  public ListSynchronizer settingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new ListSynchronizerImpl(this);
        }
        return settingsDao;
      }
    }
  }
}

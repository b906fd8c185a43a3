/*
 * Answers queries on the apps table through Room, either as Kotlin Flows that re-run when Room
 * marks an observed table as changed, or as paging sources. Each of the three Flow methods
 * acquires one pooled statement and binds any arguments once. It then hands Room a Callable that
 * re-reads a fresh cursor on each emission and releases the statement only in finalize. Paging
 * goes through DataSource.Factory objects turned into PagingSource instances; AppPagingFactory
 * pairs a caller-built query with AppPagingSource, which maps rows using this DAO's
 * CategoryConverter. Row mapping keeps text columns nullable, turns integer flags into booleans
 * and integer codes into Framework values.
 */
package app.data;

import androidx.room.util.CursorUtil;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.paging.SuspendingPagingSourceFactory;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.model.Framework;

import java.util.concurrent.Callable;

/**
 * Holds the database handle and one converter; observeByPackageName uses the converter directly,
 * and AppPagingSource reaches the same instance through AppPagingFactory.outer.
 */
@SuppressWarnings("unchecked")
public final class AppDaoImpl extends AppDao {
  /**
   * Shared converter from nullable integer codes to Framework values, read per row both here and
   * by AppPagingSource via the factory's outer reference.
   */
  public final CategoryConverter __categoryConverter = new CategoryConverter();
  /**
   * Database every statement here runs on; its invalidation tracking is what makes the Flows below
   * emit again after a write to the named tables.
   */
  public final RoomDatabase __db;

  public AppDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // region Queries

  @Override
  public PagingSource<Integer, AppEntity> pagedQuery(SupportSQLiteQuery query) {
    // The factory's a() result is cast to SuspendingPagingSourceFactory and its b() result to PagingSource. Both casts are unchecked,
    // so the factory must keep returning those types.
    return (PagingSource) ((SuspendingPagingSourceFactory) new AppPagingFactory(query).asPagingSourceFactory()).invoke();
  }

  /**
   * Emits the number of rows in apps and emits again after each change Room reports for that
   * table; count(*) returns one row even on an empty table, so an empty table yields 0.
   */
  @Override
  public Flow<Long> observeLastUpdate() {
    final String _sql = "select count(*) from apps";
    // No placeholders, so the statement needs no binding and the same instance serves every re-run
    // of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // inTransaction is false, so each re-query runs as a plain read; the table array is what Room
    // watches to decide when to call the Callable again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"apps"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The cursor is opened per emission and closed in the finally block, so a failing read
        // still frees it before the exception reaches the Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is collected, because every emission
      // reuses it; releasing it after one call would hand it back to the pool while the Flow could
      // still run it again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the app whose packageName matches, or null when no row matches, and re-emits after
   * changes to apps.
   */
  @Override
  public Flow<AppEntity> observeByPackageName(final String packageName) {
    final String _sql = "select * from apps where packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound once here, so every later re-run of the Flow looks up this same package name.
    _statement.bindString(1, packageName);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"apps"}, new Callable<AppEntity>() {
      @Override
      public AppEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent, so the result set must contain all
          // seventeen columns read below; a schema change that drops one fails on the first
          // emission.
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfInstalledDate = CursorUtil.getColumnIndexOrThrow(_cursor, "installedDate");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfTargetApi = CursorUtil.getColumnIndexOrThrow(_cursor, "targetApi");
          final int _cursorIndexOfTargetApiMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "targetApiMajor");
          final int _cursorIndexOfMinApi = CursorUtil.getColumnIndexOrThrow(_cursor, "minApi");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfFramework = CursorUtil.getColumnIndexOrThrow(_cursor, "framework");
          final int _cursorIndexOfIs64Bit = CursorUtil.getColumnIndexOrThrow(_cursor, "is64Bit");
          final int _cursorIndexOfIsAppBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "isAppBundle");
          final int _cursorIndexOfHasNativeLibs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNativeLibs");
          final int _cursorIndexOfInstallingPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "installingPackageName");
          final AppEntity _result;
          // Only the first row is used; with no match the Flow emits null instead of failing.
          if(_cursor.moveToFirst()) {
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            // These numeric columns are read without a null check, unlike the text columns above.
            final long _tmpVersionCode;
            _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
            final long _tmpInstalledDate;
            _tmpInstalledDate = _cursor.getLong(_cursorIndexOfInstalledDate);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpTargetApi;
            _tmpTargetApi = _cursor.getInt(_cursorIndexOfTargetApi);
            final int _tmpTargetApiMajor;
            _tmpTargetApiMajor = _cursor.getInt(_cursorIndexOfTargetApiMajor);
            final int _tmpMinApi;
            _tmpMinApi = _cursor.getInt(_cursorIndexOfMinApi);
            final boolean _tmpIsSystem;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSystem);
            // Any non-zero stored value counts as true, so 1 or 2 both give true and only 0 gives
            // false.
            _tmpIsSystem = _tmp != 0;
            final Framework _tmpFramework;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFramework)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfFramework);
            }
            // The converter turns null into null and a number n into the Framework constant at
            // ordinal n, so stored codes must stay within the enum's ordinal range.
            _tmpFramework = __categoryConverter.toCategory(_tmp_1);
            final Boolean _tmpIs64Bit;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIs64Bit)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIs64Bit);
            }
            final Integer _tmp_3 = _tmp_2;
            // Keeps three states: NULL gives null, 0 gives false and any other value gives true.
            _tmpIs64Bit = _tmp_3 == null ? null : _tmp_3 != 0;
            final boolean _tmpIsAppBundle;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsAppBundle);
            _tmpIsAppBundle = _tmp_4 != 0;
            final boolean _tmpHasNativeLibs;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasNativeLibs);
            _tmpHasNativeLibs = _tmp_5 != 0;
            final String _tmpInstallingPackageName;
            if (_cursor.isNull(_cursorIndexOfInstallingPackageName)) {
              _tmpInstallingPackageName = null;
            } else {
              _tmpInstallingPackageName = _cursor.getString(_cursorIndexOfInstallingPackageName);
            }
            // Arguments are positional, so their order must match the AppEntity constructor
            // exactly; swapping two same-typed values would compile and silently misplace data.
            _result = new AppEntity(_tmpPackageName,_tmpLabel,_tmpDescription,_tmpCategory,_tmpVersionName,_tmpVersionCode,_tmpInstalledDate,_tmpLastUpdated,_tmpTargetApi,_tmpTargetApiMajor,_tmpMinApi,_tmpIsSystem,_tmpFramework,_tmpIs64Bit,_tmpIsAppBundle,_tmpHasNativeLibs,_tmpInstallingPackageName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages through apps matching the system-app flag and target API filters, sorted by label.
   */
  @Override
  public PagingSource<Integer, AppEntity> pagedApps(final boolean showSystemApps,
      final int targetApiMajor, final int minApi, final int maxApi) {
    final String _sql = "select * from apps where (? or not isSystem) and (targetApiMajor = ?) and (targetApi >= ?) and (targetApi <= ?) order by label asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 so "(? or not isSystem)" lets every row through when it is 1 and
    // only rows with isSystem 0 when it is 0.
    final int _tmp = showSystemApps ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetApiMajor);
    _argIndex = 3;
    // The range is inclusive at both ends: with minApi 28 and maxApi 30, rows with targetApi 28,
    // 29 and 30 pass, and minApi greater than maxApi yields no rows.
    _statement.bindLong(_argIndex, minApi);
    _argIndex = 4;
    _statement.bindLong(_argIndex, maxApi);
    // The anonymous factory builds an AppEntityDataSource around the already bound statement;
    // asPagingSourceFactory wraps it and invoke produces one PagingSource right away, using the
    // same unchecked casts as pagedQuery.
    return (PagingSource) ((SuspendingPagingSourceFactory) new DataSource.Factory<Integer, AppEntity>() {
      @Override
      public DataSource create() {
        return new AppEntityDataSource(AppDaoImpl.this, __db, _statement, false, false, "apps");
      }
    }.asPagingSourceFactory()).invoke();
  }

  /**
   * Emits the first row of AppCountView as system and user app counts, or null if the view has no
   * rows.
   */
  @Override
  public Flow<AppCountView> observeAppCounts() {
    final String _sql = "select * from AppCountView";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed name is the view itself, so emissions depend on Room reporting a change under
    // that name rather than under apps.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AppCountView"}, new Callable<AppCountView>() {
      @Override
      public AppCountView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSystemApps = CursorUtil.getColumnIndexOrThrow(_cursor, "systemApps");
          final int _cursorIndexOfUserApps = CursorUtil.getColumnIndexOrThrow(_cursor, "userApps");
          final AppCountView _result;
          if(_cursor.moveToFirst()) {
            final int _tmpSystemApps;
            // Both counts are read as plain ints with no null check.
            _tmpSystemApps = _cursor.getInt(_cursorIndexOfSystemApps);
            final int _tmpUserApps;
            _tmpUserApps = _cursor.getInt(_cursorIndexOfUserApps);
            _result = new AppCountView(_tmpSystemApps,_tmpUserApps);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
  // endregion

  public class AppPagingFactory extends DataSource.Factory<Integer, AppEntity> {
    // the enclosing DAO, whose converter AppPagingSource uses for each row
    final AppDaoImpl outer = AppDaoImpl.this;
    /**
     * Caller-built query, copied into a new pooled statement each time create() builds a source.
     */
    private final SupportSQLiteQuery query;

    public AppPagingFactory(SupportSQLiteQuery query) {
      this.query = query;
    }

    @Override
    public DataSource create() {
      // Passing this factory lets the source reach the enclosing DAO's converter; "apps" is the
      // table list given to the data source, with inTransaction and the following flag both false.
      return new AppPagingSource(this, __db, query, false, false, "apps");
    }
  }
}

/*
 * Runs one-shot suspend queries on the apps table through Room and returns each result as a list
 * of AppEntity. Each method acquires a pooled statement, binds its arguments, and hands
 * CoroutinesRoom.execute a Callable that reads every row into a pre-sized list. That Callable
 * closes the cursor and releases the statement in its finally block, so a statement serves exactly
 * one read. Row mapping matches the single-app lookup in AppDaoImpl: nullable text, integer flags
 * as booleans, and integer codes turned into Framework values by the class's own
 * CategoryConverter.
 */
package app.data;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.model.Framework;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AppFilterDaoImpl extends AppFilterDao {
  /**
   * Converter for the framework column, owned by this DAO and separate from the one in AppDaoImpl.
   */
  public final CategoryConverter __categoryConverter = new CategoryConverter();
  /**
   * Database both queries run on; execute uses it to run the Callable off the caller's coroutine.
   */
  public final RoomDatabase __db;

  public AppFilterDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns every app passing the system flag and the inclusive targetApi range for one
   * targetApiMajor, ordered by label; the Object return follows the suspend-function convention of
   * returning either the list or a suspension marker.
   */
  @Override
  public Object getFilteredApps(final boolean showSystemApps, final int targetApiMajor,
      final int minApi, final int maxApi,
      final Continuation<? super List<AppEntity>> continuation) {
    final String _sql = "select * from apps where (? or not isSystem) and (targetApiMajor = ?) and (targetApi >= ?) and (targetApi <= ?) order by label asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The flag becomes 1 or 0: with 1 the clause "(? or not isSystem)" is true for all rows, with
    // 0 only rows whose isSystem is 0 pass.
    final int _tmp = showSystemApps ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetApiMajor);
    _argIndex = 3;
    // minApi and maxApi bound the stored targetApi, not the minApi column, so with 26 and 28 a row
    // with targetApi 27 passes whatever its own minApi is.
    _statement.bindLong(_argIndex, minApi);
    _argIndex = 4;
    _statement.bindLong(_argIndex, maxApi);
    // A fresh CancellationSignal lets cancelling the calling coroutine abort the running query;
    // inTransaction is false so the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<AppEntity>>() {
      @Override
      public List<AppEntity> call() throws Exception {
        // The cursor comes from the statement bound above; if opening it throws, the finally block
        // is never reached and the statement is not released.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups throw if a column is missing, so the query must return all seventeen columns
          // the mapping reads.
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
          // Sizing the list to the cursor count avoids regrowth; with no matching rows the result
          // is an empty list, never null.
          final List<AppEntity> _result = new ArrayList<AppEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once in the
          // query's label order.
          while(_cursor.moveToNext()) {
            final AppEntity _item;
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
            // Any non-zero isSystem counts as a system app, matching the "not isSystem" test in
            // the SQL.
            _tmpIsSystem = _tmp_1 != 0;
            final Framework _tmpFramework;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFramework)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFramework);
            }
            // A NULL framework stays null; a number n selects the Framework constant at ordinal n.
            _tmpFramework = __categoryConverter.toCategory(_tmp_2);
            final Boolean _tmpIs64Bit;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIs64Bit)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIs64Bit);
            }
            final Integer _tmp_4 = _tmp_3;
            // NULL stays null, 0 gives false and any other value true, so callers must handle an
            // unknown 64-bit state.
            _tmpIs64Bit = _tmp_4 == null ? null : _tmp_4 != 0;
            final boolean _tmpIsAppBundle;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAppBundle);
            _tmpIsAppBundle = _tmp_5 != 0;
            final boolean _tmpHasNativeLibs;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasNativeLibs);
            _tmpHasNativeLibs = _tmp_6 != 0;
            final String _tmpInstallingPackageName;
            if (_cursor.isNull(_cursorIndexOfInstallingPackageName)) {
              _tmpInstallingPackageName = null;
            } else {
              _tmpInstallingPackageName = _cursor.getString(_cursorIndexOfInstallingPackageName);
            }
            // Positional arguments must keep the AppEntity constructor's order; several
            // neighbouring values share a type and would not be caught if swapped.
            _item = new AppEntity(_tmpPackageName,_tmpLabel,_tmpDescription,_tmpCategory,_tmpVersionName,_tmpVersionCode,_tmpInstalledDate,_tmpLastUpdated,_tmpTargetApi,_tmpTargetApiMajor,_tmpMinApi,_tmpIsSystem,_tmpFramework,_tmpIs64Bit,_tmpIsAppBundle,_tmpHasNativeLibs,_tmpInstallingPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in a finalize method because this statement is used for
          // exactly one read.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns apps whose label contains the filter text, or all apps when the filter is null or
   * empty, combined with the system-app flag and ordered by label.
   */
  @Override
  public Object searchApps(final boolean showSystemApps, final String filter,
      final Continuation<? super List<AppEntity>> continuation) {
    // The filter has three placeholders: with null, "? is NULL" is true and the other two tests
    // evaluate to NULL, which the OR ignores; with "" the second test is true; with "cam" only the
    // LIKE applies, matching "Camera" since SQLite's LIKE ignores ASCII case by default.
    final String _sql = "select * from apps where ((? is NULL) or (? = '') or (label like '%' || ? || '%')) and (? or not isSystem) order by label asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Each of the three filter placeholders is bound separately in the same way, so a null filter
    // reaches the SQL as NULL rather than as text.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Because the filter is pasted between two percent signs, any % or _ inside it acts as a LIKE
    // wildcard instead of a literal character.
    _argIndex = 3;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 4;
    // Bound last because the system-app test is the fourth placeholder in this SQL, unlike
    // getFilteredApps where it comes first.
    final int _tmp = showSystemApps ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Runs the read through execute with a new CancellationSignal, so cancelling the caller can
    // stop a long scan.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<AppEntity>>() {
      @Override
      public List<AppEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // No matches give an empty list sized zero rather than null.
          final List<AppEntity> _result = new ArrayList<AppEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppEntity _item;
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
            _tmpIsSystem = _tmp_1 != 0;
            final Framework _tmpFramework;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFramework)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfFramework);
            }
            // Converts the framework code with this class's converter, so an out-of-range code
            // fails the whole search.
            _tmpFramework = __categoryConverter.toCategory(_tmp_2);
            final Boolean _tmpIs64Bit;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIs64Bit)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIs64Bit);
            }
            final Integer _tmp_4 = _tmp_3;
            // Three-state mapping: NULL, 0 and non-zero give null, false and true.
            _tmpIs64Bit = _tmp_4 == null ? null : _tmp_4 != 0;
            final boolean _tmpIsAppBundle;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAppBundle);
            _tmpIsAppBundle = _tmp_5 != 0;
            final boolean _tmpHasNativeLibs;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasNativeLibs);
            _tmpHasNativeLibs = _tmp_6 != 0;
            final String _tmpInstallingPackageName;
            if (_cursor.isNull(_cursorIndexOfInstallingPackageName)) {
              _tmpInstallingPackageName = null;
            } else {
              _tmpInstallingPackageName = _cursor.getString(_cursorIndexOfInstallingPackageName);
            }
            _item = new AppEntity(_tmpPackageName,_tmpLabel,_tmpDescription,_tmpCategory,_tmpVersionName,_tmpVersionCode,_tmpInstalledDate,_tmpLastUpdated,_tmpTargetApi,_tmpTargetApiMajor,_tmpMinApi,_tmpIsSystem,_tmpFramework,_tmpIs64Bit,_tmpIsAppBundle,_tmpHasNativeLibs,_tmpInstallingPackageName);
            _result.add(_item);
          }
          // The list keeps the SQL's label order, as rows are appended in cursor order.
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor comes first so the statement is not handed back to the pool while a
          // cursor over it is still open.
          _statement.release();
        }
      }
    }, continuation);
  }
}

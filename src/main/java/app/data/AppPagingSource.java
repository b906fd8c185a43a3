/*
 * Loads pages of AppEntity rows for a caller-built query by extending Room's
 * LimitOffsetDataSource, which runs the query in limited, offset windows and hands each window's
 * cursor to convertRows. The constructor copies the query into a pooled statement, and the factory
 * reference gives row mapping access to the enclosing DAO's CategoryConverter. Unlike the DAO's
 * own mapping, lookups here tolerate missing columns: an absent text or nullable column becomes
 * null, an absent number 0, and an absent flag false. This lets a query that selects only some
 * columns still produce entities.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import app.model.Framework;

import java.util.ArrayList;
import java.util.List;

public class AppPagingSource extends LimitOffsetDataSource<AppEntity> {
  /**
   * Kept only to reach the enclosing DAO and its converter while converting rows.
   */
  public final AppDaoImpl.AppPagingFactory __pagingFactory;

  public AppPagingSource(AppDaoImpl.AppPagingFactory pagingFactory, RoomDatabase database,
      SupportSQLiteQuery sqLiteQuery, boolean inTransaction, boolean showTables,
      String... tables) {
    // The query is copied before the superclass sees it, so later changes to the caller's query
    // object do not affect this source.
    super(database, createQuery(sqLiteQuery), inTransaction, showTables, tables);
    __pagingFactory = pagingFactory;
  }

  // copies the given query and its arguments into a pooled statement
  private static RoomSQLiteQuery createQuery(SupportSQLiteQuery sqliteQuery) {
    // Binds the caller's arguments into a pooled statement sized to them.
    return RoomSQLiteQuery.copyFrom(sqliteQuery);
  }

  /**
   * Called for each loaded window with a cursor positioned before its first row; returns one
   * entity per row in cursor order.
   */
  @Override
  protected List<AppEntity> convertRows(Cursor cursor) {
    // Pre-sized to the window's row count; an empty window returns an empty list.
    List<AppEntity> result = new ArrayList<>(cursor.getCount());
    while (cursor.moveToNext()) {
      // The DAO and the column indexes below are looked up again for every row, although they do
      // not change within one cursor.
      final AppDaoImpl dao = __pagingFactory.outer;
      // getColumnIndex returns -1 instead of throwing when a column is absent, and each read below
      // checks for -1 first.
      final int _cursorIndexOfPackageName = cursor.getColumnIndex("packageName");
      final int _cursorIndexOfLabel = cursor.getColumnIndex("label");
      final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
      final int _cursorIndexOfCategory = cursor.getColumnIndex("category");
      final int _cursorIndexOfVersionName = cursor.getColumnIndex("versionName");
      final int _cursorIndexOfVersionCode = cursor.getColumnIndex("versionCode");
      final int _cursorIndexOfInstalledDate = cursor.getColumnIndex("installedDate");
      final int _cursorIndexOfLastUpdated = cursor.getColumnIndex("lastUpdated");
      final int _cursorIndexOfTargetApi = cursor.getColumnIndex("targetApi");
      final int _cursorIndexOfTargetApiMajor = cursor.getColumnIndex("targetApiMajor");
      final int _cursorIndexOfMinApi = cursor.getColumnIndex("minApi");
      final int _cursorIndexOfIsSystem = cursor.getColumnIndex("isSystem");
      final int _cursorIndexOfFramework = cursor.getColumnIndex("framework");
      final int _cursorIndexOfIs64Bit = cursor.getColumnIndex("is64Bit");
      final int _cursorIndexOfIsAppBundle = cursor.getColumnIndex("isAppBundle");
      final int _cursorIndexOfHasNativeLibs = cursor.getColumnIndex("hasNativeLibs");
      final int _cursorIndexOfInstallingPackageName = cursor.getColumnIndex("installingPackageName");
      // A missing column and a NULL value both give null for text fields.
      final String _tmpPackageName = _cursorIndexOfPackageName == -1 || cursor.isNull(_cursorIndexOfPackageName) ? null : cursor.getString(_cursorIndexOfPackageName);
      final String _tmpLabel = _cursorIndexOfLabel == -1 || cursor.isNull(_cursorIndexOfLabel) ? null : cursor.getString(_cursorIndexOfLabel);
      final String _tmpDescription = _cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription);
      final String _tmpCategory = _cursorIndexOfCategory == -1 || cursor.isNull(_cursorIndexOfCategory) ? null : cursor.getString(_cursorIndexOfCategory);
      final String _tmpVersionName = _cursorIndexOfVersionName == -1 || cursor.isNull(_cursorIndexOfVersionName) ? null : cursor.getString(_cursorIndexOfVersionName);
      // Numeric fields fall back to 0 only when the column is absent; a present column is read
      // directly.
      final long _tmpVersionCode = _cursorIndexOfVersionCode == -1 ? 0L : cursor.getLong(_cursorIndexOfVersionCode);
      final long _tmpInstalledDate = _cursorIndexOfInstalledDate == -1 ? 0L : cursor.getLong(_cursorIndexOfInstalledDate);
      final long _tmpLastUpdated = _cursorIndexOfLastUpdated == -1 ? 0L : cursor.getLong(_cursorIndexOfLastUpdated);
      final int _tmpTargetApi = _cursorIndexOfTargetApi == -1 ? 0 : cursor.getInt(_cursorIndexOfTargetApi);
      final int _tmpTargetApiMajor = _cursorIndexOfTargetApiMajor == -1 ? 0 : cursor.getInt(_cursorIndexOfTargetApiMajor);
      final int _tmpMinApi = _cursorIndexOfMinApi == -1 ? 0 : cursor.getInt(_cursorIndexOfMinApi);
      // A flag is true only when the column exists and holds a non-zero value, so an absent
      // isSystem reads as a user app.
      final boolean _tmpIsSystem = _cursorIndexOfIsSystem != -1 && cursor.getInt(_cursorIndexOfIsSystem) != 0;
      final Framework _tmpFramework;
      // An absent framework column gives null without calling the converter; a present NULL also
      // becomes null through it.
      if (_cursorIndexOfFramework == -1) {
        _tmpFramework = null;
      } else {
        // Boxing keeps SQL NULL distinct from 0, since 0 would select the first Framework
        // constant.
        final Integer _tmp = cursor.isNull(_cursorIndexOfFramework) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfFramework));
        _tmpFramework = dao.__categoryConverter.toCategory(_tmp);
      }
      final Boolean _tmpIs64Bit;
      if (_cursorIndexOfIs64Bit == -1) {
        _tmpIs64Bit = null;
      } else {
        final Integer _tmp_1 = cursor.isNull(_cursorIndexOfIs64Bit) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIs64Bit));
        // NULL stays null, 0 gives false and any other value true, the same three states as the
        // DAO queries.
        _tmpIs64Bit = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1 != 0);
      }
      final boolean _tmpIsAppBundle = _cursorIndexOfIsAppBundle != -1 && cursor.getInt(_cursorIndexOfIsAppBundle) != 0;
      final boolean _tmpHasNativeLibs = _cursorIndexOfHasNativeLibs != -1 && cursor.getInt(_cursorIndexOfHasNativeLibs) != 0;
      final String _tmpInstallingPackageName = _cursorIndexOfInstallingPackageName == -1 || cursor.isNull(_cursorIndexOfInstallingPackageName) ? null : cursor.getString(_cursorIndexOfInstallingPackageName);
      // Positional arguments must follow the AppEntity constructor's order, as in the other
      // mappings.
      result.add(new AppEntity(_tmpPackageName,_tmpLabel,_tmpDescription,_tmpCategory,_tmpVersionName,_tmpVersionCode,_tmpInstalledDate,_tmpLastUpdated,_tmpTargetApi,_tmpTargetApiMajor,_tmpMinApi,_tmpIsSystem,_tmpFramework,_tmpIs64Bit,_tmpIsAppBundle,_tmpHasNativeLibs,_tmpInstallingPackageName));
    }
    return result;
  }
}

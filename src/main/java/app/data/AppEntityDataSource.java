/*
 * Maps each page of app rows to AppEntity objects for a paged app list. The LimitOffsetDataSource
 * base runs the query with a limit and offset, and hands the cursor to convertRows. For each row,
 * the framework column goes through the converter held by the given AppDaoImpl, and integer
 * columns become booleans.
 */
package app.data;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import android.database.Cursor;

import app.model.Framework;


import java.util.ArrayList;
import java.util.List;

public class AppEntityDataSource extends LimitOffsetDataSource<AppEntity> {
    /**
     * Read once per row for its __categoryConverter, so every row uses that DAO's converter.
     */
    public final AppDaoImpl dao;

    /**
     * The DAO is kept because its converter turns the stored framework value into a Framework.
     */
    public AppEntityDataSource(AppDaoImpl dao, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(db, query, inTransaction, registerObserver, tables);
        this.dao = dao;
    }

    @Override
    protected List<AppEntity> convertRows(Cursor cursor) {
        // All seventeen indices are found once per page before the loop. The query must select
        // every named column, or getColumnIndexOrThrow throws.
        int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
        int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
        int versionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
        int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
        int installedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installedDate");
        int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
        int targetApiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetApi");
        int targetApiMajorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetApiMajor");
        int minApiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minApi");
        int isSystemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSystem");
        int frameworkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "framework");
        int is64BitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is64Bit");
        int isAppBundleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAppBundle");
        int hasNativeLibsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNativeLibs");
        int installingPackageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installingPackageName");
        // The capacity comes from the cursor's row count, so the list needs no growth for a full
        // page.
        ArrayList<AppEntity> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // This is declared inside the loop, so each row starts from null, and a null column
            // leaves it null rather than carrying over the previous row's value.
            String installingPackageName = null;
            // The text columns are null-checked, so a SQL NULL becomes a Java null instead of a
            // string.
            String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
            String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
            String versionName = cursor.isNull(versionNameIndex) ? null : cursor.getString(versionNameIndex);
            long versionCode = cursor.getLong(versionCodeIndex);
            long installedDate = cursor.getLong(installedDateIndex);
            long lastUpdated = cursor.getLong(lastUpdatedIndex);
            int targetApi = cursor.getInt(targetApiIndex);
            int targetApiMajor = cursor.getInt(targetApiMajorIndex);
            int minApi = cursor.getInt(minApiIndex);
            // SQLite stores booleans as integers. Any nonzero value is true, so both 1 and 2 give
            // true and 0 gives false.
            boolean isSystem = cursor.getInt(isSystemIndex) != 0;
            // A null column passes null to the converter, so the converter decides what Framework
            // a missing value becomes.
            Integer frameworkValue = cursor.isNull(frameworkIndex) ? null : Integer.valueOf(cursor.getInt(frameworkIndex));
            Framework framework = dao.__categoryConverter.toCategory(frameworkValue);
            Integer is64BitValue = cursor.isNull(is64BitIndex) ? null : Integer.valueOf(cursor.getInt(is64BitIndex));
            // Three states are kept. A null column gives null, 0 gives false, and any other number
            // gives true.
            Boolean is64Bit = is64BitValue == null ? null : Boolean.valueOf(is64BitValue != 0);
            boolean isAppBundle = cursor.getInt(isAppBundleIndex) != 0;
            boolean hasNativeLibs = cursor.getInt(hasNativeLibsIndex) != 0;
            if (!cursor.isNull(installingPackageNameIndex)) {
                installingPackageName = cursor.getString(installingPackageNameIndex);
            }
            // The argument order must match the AppEntity constructor exactly, since several
            // neighbouring parameters share a type and a swap would still compile.
            arrayList.add(new AppEntity(packageName, label, description, category, versionName, versionCode, installedDate, lastUpdated, targetApi, targetApiMajor, minApi, isSystem, framework, is64Bit, isAppBundle, hasNativeLibs, installingPackageName));
        }
        return arrayList;
    }
}

package app.data;

import android.database.Cursor;

import app.model.Framework;

import g.t.m_2;
import g.v.x;

import java.util.ArrayList;
import java.util.List;

public class AppEntityDataSource extends g.v.d0.a<AppEntity> {
    public final AppEntityFactory factory;

    /**
     * The factory is kept because its converters turn the stored framework value into a Framework.
     */
    public AppEntityDataSource(AppEntityFactory factory, g.v.o db, x query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(db, query, inTransaction, registerObserver, tables);
        this.factory = factory;
    }

    @Override
    public List<AppEntity> c(Cursor cursor) {
        int packageNameIndex = m_2.j(cursor, "packageName");
        int labelIndex = m_2.j(cursor, "label");
        int descriptionIndex = m_2.j(cursor, "description");
        int categoryIndex = m_2.j(cursor, "category");
        int versionNameIndex = m_2.j(cursor, "versionName");
        int versionCodeIndex = m_2.j(cursor, "versionCode");
        int installedDateIndex = m_2.j(cursor, "installedDate");
        int lastUpdatedIndex = m_2.j(cursor, "lastUpdated");
        int targetApiIndex = m_2.j(cursor, "targetApi");
        int targetApiMajorIndex = m_2.j(cursor, "targetApiMajor");
        int minApiIndex = m_2.j(cursor, "minApi");
        int isSystemIndex = m_2.j(cursor, "isSystem");
        int frameworkIndex = m_2.j(cursor, "framework");
        int is64BitIndex = m_2.j(cursor, "is64Bit");
        int isAppBundleIndex = m_2.j(cursor, "isAppBundle");
        int hasNativeLibsIndex = m_2.j(cursor, "hasNativeLibs");
        int installingPackageNameIndex = m_2.j(cursor, "installingPackageName");
        ArrayList<AppEntity> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Starts as null and is set only when the column holds a value.
            String installingPackageName = null;
            String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
            String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
            String versionName = cursor.isNull(versionNameIndex) ? null : cursor.getString(versionNameIndex);
            // Numeric columns are read directly, so a null in them reads as 0 rather than null.
            long versionCode = cursor.getLong(versionCodeIndex);
            long installedDate = cursor.getLong(installedDateIndex);
            long lastUpdated = cursor.getLong(lastUpdatedIndex);
            int targetApi = cursor.getInt(targetApiIndex);
            int targetApiMajor = cursor.getInt(targetApiMajorIndex);
            int minApi = cursor.getInt(minApiIndex);
            // Stored as an integer; any nonzero value means true.
            boolean isSystem = cursor.getInt(isSystemIndex) != 0;
            // A null framework column is passed to the converter as null, not as 0.
            Integer frameworkValue = cursor.isNull(frameworkIndex) ? null : Integer.valueOf(cursor.getInt(frameworkIndex));
            Framework framework = factory.outer.converters.toFramework(frameworkValue);
            Integer is64BitValue = cursor.isNull(is64BitIndex) ? null : Integer.valueOf(cursor.getInt(is64BitIndex));
            // Tri-state: null stays null, 0 is false, any other value is true.
            Boolean is64Bit = is64BitValue == null ? null : Boolean.valueOf(is64BitValue != 0);
            boolean isAppBundle = cursor.getInt(isAppBundleIndex) != 0;
            boolean hasNativeLibs = cursor.getInt(hasNativeLibsIndex) != 0;
            if (!cursor.isNull(installingPackageNameIndex)) {
                installingPackageName = cursor.getString(installingPackageNameIndex);
            }
            // Arguments follow the AppEntity constructor order exactly.
            arrayList.add(new AppEntity(packageName, label, description, category, versionName, versionCode, installedDate, lastUpdated, targetApi, targetApiMajor, minApi, isSystem, framework, is64Bit, isAppBundle, hasNativeLibs, installingPackageName));
        }
        return arrayList;
    }
}

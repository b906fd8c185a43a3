/*
 * Maps each page of query rows to ApiGroup objects for the paging library.
 * AppStatsDaoImpl.pagedByMajor builds this source with a query sorted by targetApiMajor, and the
 * LimitOffsetDataSource base adds a limit and offset for each page.
 */
package app.data;

import androidx.room.util.CursorUtil;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import android.database.Cursor;

import com.alretia.appchecker.model.ApiGroup;


import java.util.ArrayList;
import java.util.List;

public class ApiGroupMajorDataSource extends LimitOffsetDataSource<ApiGroup> {
    public ApiGroupMajorDataSource(DataSource.Factory<Integer, ApiGroup> factory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(db, query, inTransaction, registerObserver, tables);
    }

    @Override
    protected List<ApiGroup> convertRows(Cursor cursor) {
        // Column indices are found by name once per page, and a missing column throws instead of
        // shifting values.
        int targetApiMajorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetApiMajor");
        int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
        int percentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
        ArrayList<ApiGroup> arrayList = new ArrayList<>(cursor.getCount());
        // Rows are added in cursor order (descending targetApiMajor). The percentage column holds
        // count divided by the filtered total, so it is a fraction between 0 and 1.
        while (cursor.moveToNext()) {
            arrayList.add(new ApiGroup(cursor.getInt(targetApiMajorIndex), cursor.getInt(countIndex), cursor.getFloat(percentageIndex)));
        }
        return arrayList;
    }
}

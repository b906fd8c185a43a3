/*
 * Runs the statistics queries on the apps table through Room. Each method acquires a
 * RoomSQLiteQuery, binds its arguments once, and wraps the query either in a Flow that re-runs
 * when the apps table changes or in a PagingSource. The paged methods pass the query to
 * ApiGroupCountDataSource or ApiGroupMajorDataSource, which turn the cursor rows into ApiGroup
 * objects.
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
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import com.alretia.appchecker.model.ApiGroup;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppStatsDaoImpl extends AppStatsDao {

    /**
     * Every query in this class uses this single database, and it also serves as the invalidation
     * tracker for the flows.
     */
    public final RoomDatabase __db;

    public AppStatsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Flow<List<ApiGroup>> observeApiGroups(final boolean takeSystem, final int minApi, final int maxApi) {
        // The subquery repeats the outer filter, so percentage is a share of the filtered apps
        // only. Multiplying by 1.0 forces real division instead of integer division. For example,
        // 10 matching apps with 3 at major 30 give count 3 and percentage 0.3.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select targetApiMajor, count(*) as count, 1.0 * count(*) / (select count(*) from apps where (? or not isSystem) and targetApi >= ? and targetApi <=?) as percentage from apps where (? or not isSystem) and targetApi >= ? and targetApi <=? group by targetApiMajor", 6);
        // Binding 1 makes "(? or not isSystem)" true for every row, and binding 0 keeps only
        // non-system apps. Slots 4 to 6 repeat 1 to 3 because the filter appears twice in the SQL.
        query.bindLong(1, takeSystem ? 1 : 0);
        query.bindLong(2, (long) minApi);
        query.bindLong(3, (long) maxApi);
        query.bindLong(4, takeSystem ? 1 : 0);
        query.bindLong(5, (long) minApi);
        query.bindLong(6, (long) maxApi);
        // The flow re-runs call each time the apps table is invalidated, reusing the same bound
        // query.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"apps"}, new Callable<List<ApiGroup>>() {
            @Override
            public List<ApiGroup> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    int targetApiMajorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetApiMajor");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int percentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
                    ArrayList<ApiGroup> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ApiGroup(cursor.getInt(targetApiMajorIndex), cursor.getInt(countIndex), cursor.getFloat(percentageIndex)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when reading a row throws.
                    cursor.close();
                }
            }

            // The query is released only when the callable is garbage collected, because the flow
            // may re-run it many times until then.
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public PagingSource<Integer, ApiGroup> pagedByCount(final boolean takeSystem) {
        // Sorting by count and then by targetApiMajor gives ties a fixed order, so limit and
        // offset pages do not overlap or skip groups.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select targetApiMajor, count(*) as count, 1.0 * count(*) / (select count(*) from apps where (? or not isSystem)) as percentage from apps where (? or not isSystem) group by targetApiMajor order by count(*) desc, targetApiMajor desc", 2);
        query.bindLong(1, takeSystem ? 1 : 0);
        query.bindLong(2, takeSystem ? 1 : 0);
        // The Factory is converted to a paging-source factory and invoked at once, so each call
        // returns a new PagingSource tied to this bound query.
        return (PagingSource) ((SuspendingPagingSourceFactory) new DataSource.Factory<Integer, ApiGroup>() {
            @Override
            public DataSource<Integer, ApiGroup> create() {
                return new ApiGroupCountDataSource(this, __db, query, false, false, "apps");
            }
        }.asPagingSourceFactory()).invoke();
    }

    @Override
    public PagingSource<Integer, ApiGroup> pagedByMajor(final boolean takeSystem) {
        // This query has the same filter and percentage as pagedByCount, but it is ordered only by
        // targetApiMajor descending, which is unique per group after grouping.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select targetApiMajor, count(*) as count, 1.0 * count(*) / (select count(*) from apps where (? or not isSystem)) as percentage from apps where (? or not isSystem) group by targetApiMajor order by targetApiMajor desc", 2);
        query.bindLong(1, takeSystem ? 1 : 0);
        query.bindLong(2, takeSystem ? 1 : 0);
        return (PagingSource) ((SuspendingPagingSourceFactory) new DataSource.Factory<Integer, ApiGroup>() {
            @Override
            public DataSource<Integer, ApiGroup> create() {
                return new ApiGroupMajorDataSource(this, __db, query, false, false, "apps");
            }
        }.asPagingSourceFactory()).invoke();
    }

    @Override
    public Flow<List<Integer>> observeTargetApis(final boolean takeSystem) {
        // Grouping by targetApi yields each distinct target API once, in ascending order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select targetApi from apps where (? or not isSystem) group by targetApi order by targetApi asc", 1);
        query.bindLong(1, takeSystem ? 1 : 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"apps"}, new Callable<List<Integer>>() {

            public List<Integer> call() throws Exception {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The single selected column is read by position 0, and a null targetApi
                        // becomes a null list entry.
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // Released on garbage collection, for the same reason as in observeApiGroups.
            public void finalize() {
                query.release();
            }
        });
    }
}

package app.data;

import android.database.Cursor;

import com.alretia.appchecker.model.ApiGroup;

import g.s.b2;
import g.s.k1;
import g.t.m_2;
import g.v.x;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppStatsDaoImpl extends AppStatsDao {

    public final g.v.o __db;

    public AppStatsDaoImpl(g.v.o __db) {
        this.__db = __db;
    }

    @Override
    public k.a.i2.g_2<List<ApiGroup>> observeApiGroups(final boolean takeSystem, final int minApi, final int maxApi) {
        // The subquery repeats the outer filter so each percentage is the share of the filtered
        // apps, e.g. 3 of 12 gives 0.25; both bind the same three values, hence six parameters.
        final x query = x.h("select targetApiMajor, count(*) as count, 1.0 * count(*) / (select count(*) from apps where (? or not isSystem) and targetApi >= ? and targetApi <=?) as percentage from apps where (? or not isSystem) and targetApi >= ? and targetApi <=? group by targetApiMajor", 6);
        // SQLite has no boolean bind, so the flag goes in as 1 or 0; 1 makes "? or not isSystem"
        // true and keeps system apps.
        query.G(1, takeSystem ? 1 : 0);
        query.G(2, (long) minApi);
        query.G(3, (long) maxApi);
        query.G(4, takeSystem ? 1 : 0);
        query.G(5, (long) minApi);
        query.G(6, (long) maxApi);
        // Observes the apps table, so the query reruns whenever it changes.
        return g.v.g_2.a(__db, false, new String[]{"apps"}, new Callable<List<ApiGroup>>() {
            @Override
            public List<ApiGroup> call() throws Exception {
                Cursor cursor = g.v.e0.b.b(__db, query, false, null);
                try {
                    int targetApiMajorIndex = m_2.j(cursor, "targetApiMajor");
                    int countIndex = m_2.j(cursor, "count");
                    int percentageIndex = m_2.j(cursor, "percentage");
                    ArrayList<ApiGroup> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ApiGroup(cursor.getInt(targetApiMajorIndex), cursor.getInt(countIndex), cursor.getFloat(percentageIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally so a failed read does not leak the cursor.
                    cursor.close();
                }
            }

            public void finalize() {
                // Releases the bound query only when the callable is collected, since every rerun
                // reuses it.
                query.o();
            }
        });
    }

    @Override
    public k1<Integer, ApiGroup> pagedByCount(final boolean takeSystem) {
        // Ties in count are broken by the higher major, giving a stable page order.
        final x query = x.h("select targetApiMajor, count(*) as count, 1.0 * count(*) / (select count(*) from apps where (? or not isSystem)) as percentage from apps where (? or not isSystem) group by targetApiMajor order by count(*) desc, targetApiMajor desc", 2);
        query.G(1, takeSystem ? 1 : 0);
        query.G(2, takeSystem ? 1 : 0);
        return (k1) ((b2) new g.s.o.b<Integer, ApiGroup>() {
            @Override
            public g.s.o<Integer, ApiGroup> b() {
                // Both placeholders carry the same flag so numerator and total count the same set
                // of apps.
                return new ApiGroupCountDataSource(this, __db, query, false, false, "apps");
            }
        }.a()).b();
    }

    @Override
    public k1<Integer, ApiGroup> pagedByMajor(final boolean takeSystem) {
        // Same grouping as pagedByCount but ordered by major alone, newest first.
        final x query = x.h("select targetApiMajor, count(*) as count, 1.0 * count(*) / (select count(*) from apps where (? or not isSystem)) as percentage from apps where (? or not isSystem) group by targetApiMajor order by targetApiMajor desc", 2);
        query.G(1, takeSystem ? 1 : 0);
        query.G(2, takeSystem ? 1 : 0);
        return (k1) ((b2) new g.s.o.b<Integer, ApiGroup>() {
            @Override
            public g.s.o<Integer, ApiGroup> b() {
                return new ApiGroupMajorDataSource(this, __db, query, false, false, "apps");
            }
        }.a()).b();
    }

    @Override
    public k.a.i2.g_2<List<Integer>> observeTargetApis(final boolean takeSystem) {
        // Grouping yields each target API once, in ascending order.
        final x query = x.h("select targetApi from apps where (? or not isSystem) group by targetApi order by targetApi asc", 1);
        query.G(1, takeSystem ? 1 : 0);
        return g.v.g_2.a(__db, false, new String[]{"apps"}, new Callable<List<Integer>>() {

            public List<Integer> call() throws Exception {
                Cursor cursor = g.v.e0.b.b(__db, query, false, null);
                try {
                    ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A null targetApi is kept as a null entry instead of being read as 0.
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                query.o();
            }
        });
    }
}

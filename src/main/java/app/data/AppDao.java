package app.data;

import g.s.k1;

public abstract class AppDao {

    /**
     * sortOrder is an int code whose meaning is set by the implementation.
     */
    public abstract k1<Integer, AppEntity> pagedApps(boolean takeSystem, int minApi, int maxApi, int sortOrder);

    public abstract k.a.i2.g_2<Long> observeLastUpdate();

    /**
     * Runs a caller-built query; its columns must match what AppEntityDataSource reads.
     */
    public abstract k1<Integer, AppEntity> pagedQuery(g.x.a.e_2 query);

    public abstract k.a.i2.g_2<AppCountView> observeAppCounts();

    /**
     * Emits the row for one package as the table changes.
     */
    public abstract k.a.i2.g_2<AppEntity> observeByPackageName(String packageName);
}

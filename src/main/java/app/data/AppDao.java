/*
 * Declares abstract queries that return paging sources of AppEntity and Flows of a Long, an
 * AppCountView or one AppEntity. A subclass must supply every implementation.
 */
package app.data;

import androidx.paging.PagingSource;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlinx.coroutines.flow.Flow;


public abstract class AppDao {

    public abstract PagingSource<Integer, AppEntity> pagedApps(boolean takeSystem, int minApi, int maxApi, int sortOrder);

    public abstract Flow<Long> observeLastUpdate();

    public abstract PagingSource<Integer, AppEntity> pagedQuery(SupportSQLiteQuery query);

    public abstract Flow<AppCountView> observeAppCounts();

    public abstract Flow<AppEntity> observeByPackageName(String packageName);
}

/*
 * Declares abstract statistics queries over the app table. Each returns a Flow or a PagingSource
 * of ApiGroup values, or a Flow of Integer lists.
 */
package app.data;

import androidx.paging.PagingSource;
import kotlinx.coroutines.flow.Flow;

import com.alretia.appchecker.model.ApiGroup;


import java.util.List;

public abstract class AppStatsDao {

    public abstract Flow<List<ApiGroup>> observeApiGroups(boolean takeSystem, int minApi, int maxApi);

    public abstract PagingSource<Integer, ApiGroup> pagedByCount(boolean takeSystem);

    public abstract PagingSource<Integer, ApiGroup> pagedByMajor(boolean takeSystem);

    public abstract Flow<List<Integer>> observeTargetApis(boolean takeSystem);
}

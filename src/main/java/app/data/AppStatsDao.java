package app.data;

import com.alretia.appchecker.model.ApiGroup;

import g.s.k1;

import java.util.List;

public abstract class AppStatsDao {

    /**
     * minApi and maxApi are inclusive bounds on targetApi.
     */
    public abstract k.a.i2.g_2<List<ApiGroup>> observeApiGroups(boolean takeSystem, int minApi, int maxApi);

    /**
     * Paged keys are integer positions.
     */
    public abstract k1<Integer, ApiGroup> pagedByCount(boolean takeSystem);

    public abstract k1<Integer, ApiGroup> pagedByMajor(boolean takeSystem);

    public abstract k.a.i2.g_2<List<Integer>> observeTargetApis(boolean takeSystem);
}
